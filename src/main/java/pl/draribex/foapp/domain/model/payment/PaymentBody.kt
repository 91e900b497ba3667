/*
 * Request body carrying an MSISDN and its verification code, serialized with Moshi.
 */
package pl.draribex.foapp.domain.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentBody(val msisdn: String? = null, val msisdnVerificationCode: String? = null)
