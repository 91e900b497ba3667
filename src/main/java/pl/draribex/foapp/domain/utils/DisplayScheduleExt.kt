/*
 * Finds the first schedule whose type equals the given string, or returns null if none matches.
 */
package pl.draribex.foapp.domain.utils

import pl.draribex.foapp.domain.model.DisplaySchedule

fun List<DisplaySchedule>.getScheduleByType(scheduleType: String): DisplaySchedule? {
    forEach {
        if (it.type == scheduleType) {
            return it
        }
    }
    return null
}
