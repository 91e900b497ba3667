/*
 * Converts an IxdaDorItemPojo into a Bundle that keeps only its id, title, availability window,
 * payment window, login flag and payment schedules.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Bundle
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN

object BundleConverter : Converter<Void, IxdaDorItemPojo, Bundle> {

    /**
     * Unlike since and till, payableSince and payableTill stay null when absent, so a missing
     * payment window is not widened to MIN or MAX. Each payment schedule goes through
     * paymentSchedulesPojoToDomain.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo) = Bundle(
        id = pojoModel.id?.toInt() ?: IxdaDorItem.NO_ID,
        title = pojoModel.title ?: "",
        since = pojoModel.since ?: zonedDateTimeMIN,
        till = pojoModel.till ?: zonedDateTimeMAX,
        payableSince = pojoModel.payableSince,
        payableTill = pojoModel.payableTill,
        loginRequired = pojoModel.loginRequired ?: false,
        paymentSchedules = pojoModel.paymentSchedules?.map { paymentSchedulesPojoToDomain(it) } ?: emptyList()
    )
}
