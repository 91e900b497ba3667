/*
 * Holds two day-count limits, stored as Long values, grouped as badge settings.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class BadgeInfo(
    val newDaysLimit: Long,
    val lastChanceDaysLimit: Long
)
