/*
 * Carries one payment record: id, three times, price, channel, status, linked item and an active
 * flag. Every field is nullable, and each defaults to null when absent except active, which
 * defaults to false.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.payment

import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

@JsonClass(generateAdapter = true)
data class PaymentPojo(
    val id: Long? = null,
    val createdAt: ZonedDateTime? = null,
    val since: ZonedDateTime? = null,
    val till: ZonedDateTime? = null,
    val price: Int? = null,
    val channel: String? = null,
    val status: String? = null,
    val product: IxdaDorItemPojo? = null,
    val active: Boolean? = false
)
