/*
 * Holds the identifiers of the privacy policy and the terms and conditions, read from hyphenated
 * JSON keys.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainAgreementsIdsPojo(
    @Json(name = "privacy-policy")
    val privacyPolicy: AgreementIdPojo,
    @Json(name = "terms-and-conditions")
    val termsAndConditions: AgreementIdPojo
)
