/*
 * Holds a login request body in which every field is optional, so one type can carry either a
 * login and password or an external token. The companion factories build one of those two shapes
 * and leave the other fields at null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestBody(
    val login: String? = null,
    val password: String? = null,
    val externalToken: String? = null,
    val rememberMe: Boolean = true,
) {
    companion object {
        internal fun fromStandardInput(
            login: String,
            password: String,
            rememberMe: Boolean = true,
        ) = LoginRequestBody(
            login = login,
            password = password,
            rememberMe = rememberMe,
        )

        /**
         * Login and password stay at their null defaults, so only the external token and the
         * rememberMe flag are set.
         */
        internal fun fromExternalToken(
            externalToken: String,
            rememberMe: Boolean = true,
        ) = LoginRequestBody(
            externalToken = externalToken,
            rememberMe = rememberMe,
        )
    }
}
