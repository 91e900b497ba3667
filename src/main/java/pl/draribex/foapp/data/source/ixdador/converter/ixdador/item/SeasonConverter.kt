/*
 * Converts an item POJO into a Season domain object and fills every missing field with a fallback:
 * id -1, empty title, since and till widened to zonedDateTimeMIN and zonedDateTimeMAX for an open
 * range, loginRequired false, empty display number. Each payment schedule goes through
 * paymentSchedulesPojoToDomain, and a null list becomes an empty one.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.utils.ConverterHelper
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN

object SeasonConverter : Converter<Void, IxdaDorItemPojo, Season> {

    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Season {
        // payableSince and payableTill are passed through unchanged, so they may stay null, unlike
        // since and till.
        return Season(
            id = pojoModel.id ?: -1,
            title = pojoModel.title ?: "",
            since = pojoModel.since ?: zonedDateTimeMIN,
            till = pojoModel.till ?: zonedDateTimeMAX,
            payableSince = pojoModel.payableSince,
            payableTill = pojoModel.payableTill,
            paymentSchedules = pojoModel.paymentSchedules?.map(::paymentSchedulesPojoToDomain)
                ?: emptyList(),
            loginRequired = pojoModel.loginRequired ?: false,
            // Season number from the nested season takes precedence; 0 when neither is present
            number = ConverterHelper.firstNotEmpty(
                *arrayOf(
                    pojoModel.season?.seasonNumber,
                    pojoModel.seasonNumber,
                ),
                default = 0,
            ),
            displayNumber = pojoModel.seasonDisplayNumber ?: "",
        )
    }
}
