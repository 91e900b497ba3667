/*
 * Wraps a required, non-null list of PaymentPojo under the single items field.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentsPojo(
    val items: List<PaymentPojo>
)
