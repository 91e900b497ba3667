/*
 * Holds a nullable PIN and a subscriber password that has a default value.
 */
package pl.draribex.foapp.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdultPin @JvmOverloads constructor(
    val pin: String?,
    val subscriberPassword: String = ""
)
