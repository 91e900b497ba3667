/*
 * Builds a domain Payment from a payment pojo, copying most fields directly and normalising only
 * the status string and the nested product.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.payment.PaymentPojo
import pl.draribex.foapp.domain.model.payment.Payment
import pl.draribex.foapp.domain.model.payment.PaymentStatus
import pl.draribex.foapp.domain.model.redgalaxyitem.PayableItem

object PaymentConverter : Converter<Void, PaymentPojo, Payment> {
    override fun pojoToDomain(pojoModel: PaymentPojo): Payment {
        return Payment(
            id = pojoModel.id,
            createdAt = pojoModel.createdAt,
            since = pojoModel.since,
            till = pojoModel.till,
            price = pojoModel.price,
            channel = pojoModel.channel,
            status = PaymentStatus.values().firstOrNull { it.name == pojoModel.status } ?: PaymentStatus.UNKNOWN,
            product = pojoModel.product?.let { IxdaDorItemConverter.pojoToDomain(it) as? PayableItem } ?: PayableItem.EMPTY,
            active = pojoModel.active
        )
    }

}
