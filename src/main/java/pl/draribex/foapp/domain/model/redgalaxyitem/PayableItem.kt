/*
 * Decides from payableSince, payableTill and the server clock whether an item is currently
 * payable, and treats payable items as needing login.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.payment.PaymentSchedule
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN
import unnamed.isBetween

interface PayableItem {
    val payableSince: ZonedDateTime?
    val payableTill: ZonedDateTime?
    val loginRequired: Boolean
    val isLoginRequired
        get() = loginRequired || isPayable
    /**
     * When both bounds are null the item is never payable. A missing bound becomes the earliest or
     * latest time, so setting only payableSince makes the item payable from then on, checked
     * against ServerTime.
     */
    val isPayable: Boolean
        get() {
            if (payableSince == null && payableTill == null) {
                return false
            }
            return ServerTime.asZonedDateTime().isBetween(
                payableSince ?: zonedDateTimeMIN,
                payableTill ?: zonedDateTimeMAX
            )
        }
    val paymentSchedules: List<PaymentSchedule>
    val title: String

    companion object {
        /**
         * Both bounds are null and loginRequired is false, so isPayable and isLoginRequired are
         * both false.
         */
        val EMPTY = object : PayableItem {
            override var payableSince: ZonedDateTime? = null
            override var payableTill: ZonedDateTime? = null
            override var loginRequired = false
            override val title: String = ""
            override val paymentSchedules: List<PaymentSchedule> = emptyList()
        }
    }
}
