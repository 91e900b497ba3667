/*
 * Immutable schedule window with optional since and till bounds; the companion names three string
 * constants for type.
 */
package pl.draribex.foapp.domain.model

import org.threeten.bp.ZonedDateTime

data class DisplaySchedule(
    val since: ZonedDateTime?,
    val till: ZonedDateTime?,
    val type: String,
    val tenant: String,
    val active: Boolean
) {

    companion object DisplaySchedulesType {

        const val EXCLUSIVE = "EXCLUSIVE"
        const val PREMIERE = "PREMIERE"
        const val SOON = "SOON"
    }
}
