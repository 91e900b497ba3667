/*
 * Models a bundle that adds payment data to the shared item fields: an optional payable window,
 * payment schedules and a login-required flag.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.container

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.payment.PaymentSchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.PayableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

data class Bundle(
	override val id: Int,
	override val title: String,

	override val since: ZonedDateTime,
	override val till: ZonedDateTime,

	override val payableSince: ZonedDateTime?,
	override val payableTill: ZonedDateTime?,
	override val paymentSchedules: List<PaymentSchedule>,
	override val loginRequired: Boolean
): IxdaDorItem, PayableItem{
	/**
	 * Declared in the body, so it is left out of the generated equals, hashCode, toString and
	 * copy.
	 */
	override val type: IxdaDorItem.Type = IxdaDorItem.Type.BUNDLE
}
