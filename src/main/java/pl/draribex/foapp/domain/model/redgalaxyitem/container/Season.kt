/*
 * Models a season as a data holder: an Episode container that is also payable, with an
 * availability window, an optional payment window, payment schedules, and both a numeric and a
 * display number.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.container

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.payment.PaymentSchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.PayableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

data class Season(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val payableSince: ZonedDateTime?,
    override val payableTill: ZonedDateTime?,
    override val paymentSchedules: List<PaymentSchedule>,
    override val loginRequired: Boolean,
    val number: Int, val displayNumber: String
) : ContainerItem<Episode>, PayableItem {
    /**
     * Declared in the class body, so the fixed SEASON type is left out of the data class equals,
     * hashCode and copy.
     */
    override val type = IxdaDorItem.Type.SEASON
}
