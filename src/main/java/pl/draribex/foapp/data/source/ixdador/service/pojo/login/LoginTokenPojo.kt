/*
 * Wraps a single nullable token that is mapped to the JSON key "token".
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginTokenPojo(
    @Json(name = "token")
    val token: String? = null,
)
