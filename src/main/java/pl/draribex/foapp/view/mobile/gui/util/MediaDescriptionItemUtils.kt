/*
 * Finds the display schedule of a media item that is active at server time, and delegates the soon
 * check to BadgeUtils.
 */
package pl.draribex.foapp.view.mobile.gui.util

import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN

object MediaDescriptionItemUtils {
    fun MediaDescriptionItem.getCurrentDisplaySchedule(): DisplaySchedule? {
        if (displaySchedules.isEmpty())
            return null

        val now = ServerTime.asZonedDateTime()

        // Picks the first window strictly containing now, a null since or till counting as
        // open-ended; a schedule starting exactly now does not match, and among overlapping
        // windows list order decides.
        return displaySchedules.firstOrNull {
            val since = it.since ?: zonedDateTimeMIN
            val till = it.till ?: zonedDateTimeMAX

            since.isBefore(now) && till.isAfter(now)
        }

    }

    fun MediaDescriptionItem.isSoon(): Boolean {
        return BadgeUtils().isSoon(this)
    }
}
