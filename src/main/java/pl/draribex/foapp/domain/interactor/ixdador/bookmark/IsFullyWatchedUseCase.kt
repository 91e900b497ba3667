/*
 * Decides whether a WATCHED bookmark counts as fully watched, trying three rules in order and
 * returning true at the first that holds: a set watchedAt, playTime reaching the item's minimum
 * watched duration, then playTime reaching a configured percentage of the duration. Other bookmark
 * types throw.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.utils.bookmarkWatchedMinimumDuration
import pl.draribex.foapp.domain.utils.duration

class IsFullyWatchedUseCase constructor(
    private val getBookmarkPercentageWatchedUseCase: GetBookmarkPercentageWatchedUseCase,
    devLogger: DevLogger
) {
    val log: DevLogger? = devLogger

    operator fun invoke(bookmark: Bookmark): Boolean {
        // Callers must be ready for this RuntimeException on any non-WATCHED bookmark.
        if (bookmark.bookmarkType != Bookmark.Type.WATCHED) {
            throw RuntimeException(
                "Cannot check if bookmark of type " +
                    bookmark.bookmarkType +
                    " is fully watched"
            )
        }

        val item = bookmark.item
        val playTime = bookmark.playTime
        // An unknown duration falls back to Int.MAX_VALUE, making the duration - 1 threshold
        // effectively unreachable.
        val duration = item.duration ?: Int.MAX_VALUE
        log?.v(LOG_TAG, "Checking if ${item.title} is fully watched. playTime=$playTime duration=$duration id=${item.id} type=${item.type}")

        if (bookmark.watchedAt != null) {
            log?.d(LOG_TAG, "${item.title} - IS fully watched - watchedAt=${bookmark.watchedAt}")
            return true
        }

        // Without an explicit minimum, the threshold is one below the duration, e.g. duration 3600
        // gives 3599.
        val minPlayDuration = item.bookmarkWatchedMinimumDuration ?: (duration - 1)
        log?.d(LOG_TAG, "--- minPlayDuration=$minPlayDuration")
        // The > 0 guard keeps a zero or negative threshold, e.g. duration 0 giving -1, from
        // marking everything watched.
        if (minPlayDuration > 0 && playTime >= minPlayDuration) {
            log?.d(LOG_TAG, "${item.title} - IS fully watched - playTime=$playTime >= minPlayDuration=$minPlayDuration")
            return true
        }

        val minimumWatchPercent = getBookmarkPercentageWatchedUseCase()
        // E.g. duration 3600 at 90 percent gives 3240.
        val minPlayDurationByPercent = (duration * minimumWatchPercent) / 100
        log?.d(LOG_TAG, "--- minimumWatchPercent=$minimumWatchPercent, minPlayDurationByPercent=$minPlayDurationByPercent")
        if (minPlayDurationByPercent > 0 && playTime >= minPlayDurationByPercent) {
            log?.d(LOG_TAG, "${item.title} - IS fully watched - playTime=$playTime >= minPlayDurationByPercent=$minPlayDurationByPercent")
            return true
        }

        log?.d(LOG_TAG, "${item.title} - NOT fully watched")
        return false
    }

    companion object {
        private val LOG_TAG = IsFullyWatchedUseCase::class.java.simpleName
    }
}
