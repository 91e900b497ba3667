/*
 * Supplies seek-preview thumbnails by mapping a requested time to the nearest known thumbnail
 * timestamp, loading with Glide the strip image that holds that frame, and cutting it into
 * per-frame bitmaps kept in a small LRU cache. loadData fills a sorted timestamp index that
 * loadThumbnail reads. loadThumbnail answers from the cache or starts a load, tracking at most two
 * Glide requests, and the older one is cancelled once a newer one finishes. Each finished strip
 * caches all of its frames, so later seeks inside it hit the cache. loadData only adds timestamps,
 * so resetData must run first when the content changes.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Range
import androidx.collection.LruCache
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.LinkedHashMap
import java.util.TreeMap
import kotlin.math.abs
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview
import timber.log.Timber

class SeekThumbProvider {

  /**
   * Keyed by thumbnail timestamp and holds 24 frames, so a strip with more frames than that evicts
   * its own earlier frames while caching.
   */
  private val cache = LruCache<Long, Bitmap>(24)

  private var config: PlaybackPreview.StripesConfig = PlaybackPreview.StripesConfig.EMPTY
  /**
   * Sorted keys let getClosestThumbTime binary-search them; each value is the strip and the
   * frame's row within it.
   */
  private val flattenTimestamps = TreeMap<Long, Pair<PlaybackPreview.Stripe, Int>>()
  /**
   * Maps each live position to the span of timestamps loaded for it, so wasLivePosLoaded can skip
   * refetching.
   */
  private val loadedLiveRangesMs = LinkedHashMap<Long, Range<Long>>()
  /**
   * The older request, kept running while a newer one starts.
   */
  private var previousLoad: LoadTarget? = null
  private var currentLoad: LoadTarget? = null

  fun resetData() {
    stopSeek()
    config = PlaybackPreview.StripesConfig.EMPTY
    flattenTimestamps.clear()
    loadedLiveRangesMs.clear()
  }

  fun loadData(
    config: PlaybackPreview.StripesConfig,
    stripes: List<PlaybackPreview.Stripe>,
    livePosMs: Long? = null
  ) {
    this.config = config
    // For a duplicate timestamp, toMap keeps the last pair, so the later strip wins.
    val flattened = stripes.flatMap { stripe ->
      stripe.timestamps.mapIndexed { index, timestamp -> timestamp to (stripe to index) }
    }.toMap()
    flattenTimestamps.putAll(flattened)
    if (livePosMs != null && flattened.keys.isNotEmpty()) {
      val times = flattened.keys.sorted()
      // The range covers only this call's timestamps, not ones merged in earlier.
      loadedLiveRangesMs[livePosMs] = Range(times.first(), times.last())
    }
  }

  fun wasLivePosLoaded(posMs: Long): Boolean {
    if (loadedLiveRangesMs.keys.contains(posMs)) {
      return true
    }
    // Range.contains is inclusive, so both span ends count as loaded.
    loadedLiveRangesMs.values.forEach { if (it.contains(posMs)) return true }
    return false
  }

  /**
   * Example: keys [0, 10, 20] and time 14 give insertion point 2, and 10 is nearer than 20, so 10
   * is returned; time 25 gives 3 == size, so 20. A tie picks the later key because the test is
   * strict.
   */
  private fun getClosestThumbTime(time: Long): Long? {
    val times = flattenTimestamps.keys.toTypedArray()
    var index = times.binarySearch(time).indexOrInsertionPoint()
    if (index == times.size) {
      if (times.isEmpty()) {
        return null
      }
      index -= 1
    } else if (index > 0) {
      if (abs(times[index - 1] - time) < abs(times[index] - time)) {
        index -= 1
      }
    }
    return times.getOrNull(index)
  }

  fun loadThumbnail(
    context: Context?,
    time: Long,
    successCallback: (bitmap: Bitmap) -> Unit,
    errorCallback: () -> Unit
  ) {
    if (context == null || config == PlaybackPreview.StripesConfig.EMPTY) {
      errorCallback()
      return
    }
    val thumbTime = getClosestThumbTime(time) ?: run {
      errorCallback()
      return
    }
    val (stripe, posInStripe) = flattenTimestamps[thumbTime] ?: run {
      errorCallback()
      return
    }
    logd("getThumbnail posInStripe=${posInStripe} thumbTime=${thumbTime} (time=${time})")

    val foundInCache = cache.get(thumbTime)
    when {
      foundInCache != null -> {
        logd("hit in cache for ${thumbTime}")
        // Cancels pending strip loads so a late result cannot deliver an older frame after this
        // one.
        clearLoads()
        successCallback(foundInCache)
        return
      }
      else -> {
        logd("fetch new thumbs ${thumbTime}")
      }
    }
    // Same strip in flight: the target is pointed at the newest frame instead of reloading, but
    // the callbacks stay those of the first call.
    if (currentLoad?.request?.isRunning == true && currentLoad?.stripe?.path == stripe.path) {
      Timber.d("stripe is already being loaded - updating current target (thumbTime=${thumbTime}). ${stripe.path}")
      currentLoad?.thumbTime = thumbTime
      currentLoad?.thumbPositionInStripe = posInStripe
      return
    }
    // With two running, the newer is dropped and replaced. With one, it becomes previousLoad and
    // is passed to the new target, which cancels it on finishing.
    if (currentLoad?.request?.isRunning == true) {
      if (previousLoad?.request?.isRunning == true) {
        logd("Two requests are already running. Replacing the newer one.")
        Glide.with(context).clear(currentLoad)
      } else {
        previousLoad = currentLoad
        logd("One request is already running. Keeping it and starting a second one.")
      }
    }

    logd("loading stripe: ${stripe.path}")
    val loadTarget = LoadTarget(
      stripe,
      thumbTime,
      posInStripe,
      successCallback,
      errorCallback,
      previousLoad?.request
    )
    // into returns the target itself; Glide attaches the request to it, which the isRunning checks
    // read.
    currentLoad = Glide.with(context).asBitmap().load(stripe.path).into(loadTarget)
  }

  private inner class LoadTarget(
    val stripe: PlaybackPreview.Stripe,
    var thumbTime: Long,
    var thumbPositionInStripe: Int,
    val successCallback: (bitmap: Bitmap) -> Unit,
    val errorCallback: () -> Unit,
    val previousRequest: Request?
  ) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
      logd("onLoadCleared")
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
      logd("onLoadFailed")
      errorCallback()
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
      logd("onResourceReady ${thumbTime}")
      // previousRequest is the older request that was still running when this one was created.
      if(previousRequest?.isRunning == true) {
        logd("cancelling previous thumbs request as newer one finished")
        previousRequest.clear()
      }
      // The own request is cleared in a posted message, after this callback returns, not inside
      // it.
      Handler().post{request?.clear()}
      val desRect = Rect(0, 0, config.stripeWidth, config.stripeHeight)
      val selected = cutOutBitmap(thumbPositionInStripe, resource, desRect)

      if (selected != null) {
        cache.put(thumbTime, selected)
        logd("put to cache bitmap for thumbTime=${thumbTime}, posInStripe=${thumbPositionInStripe}")
        logd("hit new thumbs ${thumbTime}")
        successCallback(selected)
      }
      // Cache the remaining thumbnails of the stripe as well
      run {
        for (pic in 0 until stripe.timestamps.size) {
          if (pic == thumbPositionInStripe) continue
          val bitmap = cutOutBitmap(pic, resource, desRect)
          if (bitmap != null) {
            cache.put(stripe.timestamps[pic], bitmap)
          }
        }
      }
    }
  }

  /**
   * Frames are stacked vertically: frame index spans rows index*height to (index+1)*height, e.g.
   * height 90 and index 2 give rows 180 to 270. Any failure is logged and yields null.
   */
  private fun cutOutBitmap(index: Int, resource: Bitmap, desRect: Rect): Bitmap? {
    val result = kotlin.runCatching {
      val bitmap = Bitmap.createBitmap(config.stripeWidth, config.stripeHeight, Bitmap.Config.ARGB_8888)
      val canvas = Canvas(bitmap)
      val sourceRect = Rect(
        0,
        index * config.stripeHeight,
        config.stripeWidth,
        (index + 1) * config.stripeHeight
      )
      canvas.drawBitmap(resource, sourceRect, desRect, null)
      bitmap
    }
    val error = result.exceptionOrNull()
    if (error != null) {
      Timber.e(error)
    }
    return result.getOrNull()
  }

  fun stopSeek() {
    // Emptying the cache means the next seek session fetches its strips again.
    cache.evictAll()
    clearLoads()
  }

  private fun clearLoads() {
    previousLoad?.request?.clear()
    previousLoad = null
    currentLoad?.request?.clear()
    currentLoad = null
  }

  companion object {

    private val LOG_TAG = SeekThumbProvider::class.java.simpleName
    private const val ENABLE_DEBUG_LOGS = true

    private fun logd(message: String) {
      if (ENABLE_DEBUG_LOGS) {
        Timber.tag(LOG_TAG).d(message)
      }
    }
  }
}
