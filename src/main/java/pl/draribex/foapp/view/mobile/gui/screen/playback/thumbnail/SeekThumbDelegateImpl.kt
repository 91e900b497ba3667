/*
 * Shows a preview thumbnail in an ImageView while the user drags the seek bar. Requests from
 * loadThumbForPos pass through a throttled subject and then go straight to SeekThumbProvider. The
 * exception is live or catchup video whose stripe data for that position isn't loaded yet: there
 * the preview JSON is fetched first through the view model. Fetched stripes are added to the
 * provider through updateStripes without a reset, and the lookup runs again. isInSeek, set by
 * startSeek and cleared by stopSeek, decides whether finished loads may still show an image.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackViewModel
import timber.log.Timber

/**
 * getMaxSeekPosMs is read on every live JSON request. disposables owns the throttle subscription,
 * so clearing it stops all further loading.
 */
class SeekThumbDelegateImpl(
    private val context: Context,
    private val playbackVM: OttPlaybackViewModel,
    private val previewThumbnail: ImageView?,
    private val getMaxSeekPosMs: () -> Long?,
    disposables: CompositeDisposable
) : ISeekThumbDelegate {

    private val seekThumbProvider = SeekThumbProvider()

    /**
     * True only between startSeek and stopSeek; bitmaps that arrive outside that window are
     * dropped by setThumb.
     */
    private var isInSeek = false
    private val loadRequestsSubject: PublishSubject<Long> = PublishSubject.create<Long>()
    /**
     * Live preview JSON loads in flight, keyed by requested position in insertion order, so the
     * first keys are the oldest requests.
     */
    private val pendingLiveThumbLoads = LinkedHashMap<Long, Disposable?>()

    companion object {
        private val LOG_TAG = SeekThumbDelegateImpl::class.java.simpleName
        private const val ENABLE_DEBUG_LOGS = true

        /* there can be many video-seeks per second - not to do a lot of unnecessary work,
           seek-requests are throttled by this interval and only the latest one of each burst is loaded */
        private const val MIN_LOAD_INTERVAL_MS = 75L

        /**
         * For live and catchup previews the JSON-s are loaded on demand each time the user moves the seekbar to a different tile.
         * No more than this many JSON loads are kept going on at a time.
         */
        private const val MAX_SIMULTANEOUS_LIVE_THUMB_JSON_LOADS = 5

        private fun logd(message: String) {
            if (ENABLE_DEBUG_LOGS) {
                Timber.tag(LOG_TAG).d(message)
            }
        }
    }

    /**
     * throttleLatest passes the first request at once, then at most one per 75 ms, always the
     * newest; e.g. requests at 0, 20 and 50 ms load 0 at once and 50 at about 75 ms, while 20 is
     * dropped.
     */
    init {
        loadRequestsSubject
            .throttleLatest(MIN_LOAD_INTERVAL_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                actuallyLoadThumbForPos(it)
            }, {
                Timber.e(it)
            }).addTo(disposables)
    }

    /**
     * Stores stripe info which is used for calculating the correct position of the thumbnail.
     */
    override fun updateStripes(
        stripeConfig: PlaybackPreview.StripesConfig,
        stripes: List<PlaybackPreview.Stripe>,
        livePosMs: Long?,
        resetData: Boolean
    ) {
        // Sizes the view to one stripe tile before any image is set.
        previewThumbnail?.let { thumbnail ->
            ThumbnailUtils.setThumbnailDimensions(
                thumbnail.context,
                stripeConfig.stripeWidth,
                stripeConfig.stripeHeight,
                thumbnail
            )
        }
        // Live loads pass false so newly fetched stripes add to earlier ones instead of replacing
        // them.
        if (resetData) {
            seekThumbProvider.resetData()
        }
        seekThumbProvider.loadData(stripeConfig, stripes, livePosMs)
    }

    override fun loadThumbForPos(posMs: Long) {
        // Only queues the position; the real work runs after throttling in
        // actuallyLoadThumbForPos.
        loadRequestsSubject.onNext(posMs)
    }

    private fun actuallyLoadThumbForPos(posMs: Long) {
        // Live and catchup positions with no stripe data yet need a JSON fetch first; all others
        // go to the provider, whose callbacks show the bitmap or hide the view.
        if (isLiveTypePreview() && !seekThumbProvider.wasLivePosLoaded(posMs)) {
            loadLiveThumbForPos(posMs)
        } else {
            seekThumbProvider.loadThumbnail(
                context,
                posMs,
                { bitmap -> setThumb(bitmap) },
                { errorThumb() })
        }
    }

    override fun startSeek() {
        isInSeek = true
        // Clears the image from a previous seek so a stale frame isn't shown.
        previewThumbnail?.setImageResource(0)
        // For live types the view stays hidden until a bitmap arrives in setThumb.
        if (!isLiveTypePreview()) {
            previewThumbnail?.visibility = View.VISIBLE
        }
    }

    override fun stopSeek() {
        isInSeek = false
        hidePreview()

        seekThumbProvider.stopSeek()
    }

    private fun setThumb(bitmap: Bitmap) {
        // Drops loads that finish after stopSeek, which would otherwise show the view again.
        if (isInSeek.not()) {
            return
        }
        previewThumbnail?.setImageBitmap(bitmap)
        previewThumbnail?.visibility = View.VISIBLE
        logd("setThumb preview thumbnail VISIBLE")
    }

    private fun errorThumb() {
        hidePreview()
        logd("errorThumb preview thumbnail GONE")
    }

    private fun hidePreview() {
        previewThumbnail?.setImageResource(0)
        previewThumbnail?.visibility = View.GONE
    }

    private fun isLiveTypePreview(): Boolean {
        val videoType = playbackVM.getPlaybackData()?.videoType
        // Reads the video type on each call; null playback data counts as not live.
        return videoType == VideoType.LIVE || videoType == VideoType.CATCHUP
    }

    private fun loadLiveThumbForPos(posInMs: Long) {
        logd("loadLiveThumbForPos $posInMs")

        // A repeated position is ignored while its first request is pending.
        if (pendingLiveThumbLoads.containsKey(posInMs)) {
            logd("loadLiveThumbForPos - already loading pos $posInMs")
            return
        }

        // At the cap of five, the most recently added pending load is cancelled to make room, so
        // older ones keep running.
        if (pendingLiveThumbLoads.size >= MAX_SIMULTANEOUS_LIVE_THUMB_JSON_LOADS) {
            logd("loadLiveThumbForPos - too many simultaneous loads, disposing the last one")
            val lastKey = pendingLiveThumbLoads.keys.last()
            pendingLiveThumbLoads.remove(lastKey)?.dispose()
        }

        val newDisposable = playbackVM.loadLivePreviewForTime(posInMs, getMaxSeekPosMs()) { preview ->
            // loads requested before this one are obsolete now
            val obsoleteKeys = pendingLiveThumbLoads.keys.takeWhile { it != posInMs }
            // Keys come in insertion order, so takeWhile yields every request added before this
            // one, or all pending keys if this one was already evicted; e.g. with 10, 20, 30
            // pending and 20 finishing, 10 is disposed and 30 keeps running.
            obsoleteKeys.forEach {
                logd("loadLiveThumbForPos - disposing obsolete load for pos $posInMs")
                pendingLiveThumbLoads.remove(it)?.dispose()
            }
            // This load has completed, so its entry is just dropped, not disposed.
            pendingLiveThumbLoads.remove(posInMs)
            if (preview == PlaybackPreview.EMPTY) {
                errorThumb()
            } else {
                logd("loadLiveThumbForPos - loaded JSON for position $posInMs")
                // Passes posInMs as the live position and false so existing stripes are kept.
                updateStripes(preview.stripesConfig, preview.stripes, posInMs, false)
                // Runs the lookup again with the new data; if the position is still not reported
                // as loaded, the thumbnail is hidden instead of requesting the JSON again.
                if (seekThumbProvider.wasLivePosLoaded(posInMs)) {
                    actuallyLoadThumbForPos(posInMs)
                } else {
                    errorThumb()
                }
            }
        }
        // A null result stores no entry, so a later request for this position can try again.
        if (newDisposable != null) {
            pendingLiveThumbLoads[posInMs] = newDisposable
        }
    }

}
