/*
 * Moshi-mapped JSON object pairing a nullable PIN with a nullable subscriber password.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdultPinPojo(
    val pin: String? = null,
    val subscriberPassword: String? = null
)
