/*
 * Defines a payment schedule with an optional validity window, a duration, a type and a price
 * list. Helpers pick the schedule in force at server time and the cheapest price. Empty is a
 * zero-valued placeholder.
 */
package pl.draribex.foapp.domain.model.payment

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime

class PaymentSchedule(val id: Long,
                      val since: ZonedDateTime?,
                      val till: ZonedDateTime?,
                      val duration: Int,
                      val type: String,
                      val active: Boolean,
                      val prices: List<Int>) {
    companion object {
        val Empty = PaymentSchedule(0, null, null, 0, "", false, emptyList())
    }
}

/**
 * Returns the first schedule, in list order, whose window contains the current server time. A
 * missing bound counts as open. Returns null when none applies or the list is empty.
 */
fun getCurrentPaymentSchedule(paymentSchedules: List<PaymentSchedule>): PaymentSchedule? {
    val currentTime = ServerTime.asZonedDateTime()
    for (paymentSchedule in paymentSchedules) {
        val since = paymentSchedule.since
        val till = paymentSchedule.till

        // Both bounds are strict: a schedule starting exactly now has not started yet, and one
        // ending exactly now is already finished.
        val hasStarted = since == null || since.isBefore(currentTime)
        val notFinished = till == null || till.isAfter(currentTime)

        if (hasStarted && notFinished) {
            return paymentSchedule
        }
    }
    return null
}

/**
 * Returns null for an empty list.
 */
fun getLowestPrice(prices: List<Int>): Int? {
    return prices.minOrNull()
}
