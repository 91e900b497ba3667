/*
 * Registration request body carrying a login, a captcha and a set of agreement ids, each sent as
 * {"id": n}.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequestBody(
    val login: String,
    val captcha: String,
    val agreements: Set<AgreementIdDto>
) {
    @JsonClass(generateAdapter = true)
    data class AgreementIdDto(
        val id: Int
    )
}
