/*
 * Builds the address of a thumbnail preview file and loads it from the playback repository.
 * Without API info, or when loading fails, it yields the empty preview instead of an error. With a
 * timestamp, the file name carries that timestamp snapped to a data portion and may sit in a
 * per-day subfolder; without one, the plain preview file in the base folder is used.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player

import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.math.min
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.apiinfo.ThumbnailerInfo
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview
import pl.draribex.foapp.domain.repo.PlaybackRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetPlaybackPreviewUseCase(
        private val repo: PlaybackRepo,
        private val ixdaDorRepo: IxdaDorRepo
) {

    operator fun invoke(
            previewUrl: String,
            timestampMs: Long? = null,
            maxAvailableTimestampMs: Long? = null
    ): Single<PlaybackPreview> {
        val apiInfo = ixdaDorRepo.getApiInfo()
        return if (apiInfo != null) {
            val (timePart, day) = if (timestampMs != null) {
                // The snapped timestamp is capped at the latest available moment, or at server
                // time when none is given, so it never points past existing data.
                val currentTimestamp = maxAvailableTimestampMs ?: ServerTime.inMillis
                // Rounds the requested timestamp down to the start of its data portion
                val portionRequestTimestamp =
                        min(timestampMs + apiInfo.thumbnailerInfo.dataPortionRequestTimestampAheadMs, currentTimestamp) /
                        apiInfo.thumbnailerInfo.dataPortionIntervalMs *
                        apiInfo.thumbnailerInfo.dataPortionIntervalMs
                // Example with a 10 s interval: ahead is 5000 ms, so 123456 becomes min(128456,
                // now) / 10000 * 10000 = 120000, naming preview_120000.json with day 0.
                String.format(PREVIEW_TS_JSON, portionRequestTimestamp) to portionRequestTimestamp.getPreviewDay()
            } else {
                // Day 0 keeps the untimed request out of any day subfolder.
                PREVIEW_JSON to 0
            }

            // Trims a trailing preview file name and slash, then adds one slash, so
            // "a/b/preview.json", "a/b/" and "a/b" all become "a/b/".
            val trimmedUrl = previewUrl.removeSuffix(PREVIEW_JSON)
                    .removeSuffix("/") + "/"
            val finalDir = if (day > 0) "$trimmedUrl$day/" else trimmedUrl

            repo.getPreview(finalDir + timePart)
                    .onErrorResumeNext { Single.just(PlaybackPreview.EMPTY) }
        } else {
            Single.just(PlaybackPreview.EMPTY)
        }
    }

    private val ThumbnailerInfo.dataPortionIntervalMs: Long
        get() = TimeUnit.SECONDS.toMillis(livePreviewIntervalSeconds.toLong())

    /**
     * Half an interval ahead makes the division round to the nearest portion start instead of
     * always down.
     */
    private val ThumbnailerInfo.dataPortionRequestTimestampAheadMs: Long
        get() = dataPortionIntervalMs / 2

    /**
     * Whole days since the epoch, truncated, so any timestamp under one day gives 0 and no
     * subfolder.
     */
    private fun Long.getPreviewDay(): Int {
        return (toDouble() / DAY_MS).toInt()
    }

    companion object {
        private const val DAY_MS = 1000 * 60 * 60 * 24
        private const val PREVIEW_JSON = "preview.json"
        private const val PREVIEW_TS_JSON = "preview_%d.json"
    }
}
