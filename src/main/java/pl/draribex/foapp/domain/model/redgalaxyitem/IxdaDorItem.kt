/*
 * Declares the contract every item shares: a numeric id, a type tag, a title and a since-to-till
 * time span.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem

import org.threeten.bp.ZonedDateTime

interface IxdaDorItem {

	val id: Int
	val type: Type
	val title: String
	val since: ZonedDateTime
	val till: ZonedDateTime

	enum class Type {
		VOD, DVB_LIVE, OTT_LIVE, EPISODE, SERIAL, BANNER, DVB_PROGRAMME, OTT_PROGRAMME, SEASON, SECTION, CLIP, BUNDLE, CATCH_UP, NOT_KNOWN
	}

	/**
	 * Data class equality compares both fields, so the same id with different types gives distinct
	 * keys.
	 */
	data class Key(
		val id: Int,
		val type: Type
	)

	companion object {
		const val NO_ID = -123
		const val NO_ORDER_NUMBER = 0
	}
}
