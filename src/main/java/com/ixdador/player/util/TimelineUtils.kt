/*
 * Computes an absolute media position by adding the first window's start time to the playback
 * position. An overload takes an analytics EventTime.
 */
package com.ixdador.player.util

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener

object TimelineUtils {

  fun getMediaOffsetMs(timeline: Timeline, currentPlaybackPositionMs: Long): Long {
    // An empty timeline, or a start time that isn't positive, contributes 0.
    val startMs = if (timeline.isEmpty) 0L else {
      val wi = timeline.getFirstWindowIndex(false)
      val w  = Timeline.Window()
      timeline.getWindow(wi, w)
      if (w.windowStartTimeMs > 0) w.windowStartTimeMs else 0L
    }
    // A negative position yields 0. For example, a start of 1000 and a position of 500 give 1500.
    return if (startMs < 0 || currentPlaybackPositionMs < 0) 0L else (startMs + currentPlaybackPositionMs)
  }

  fun getMediaOffsetMs(eventTime: AnalyticsListener.EventTime): Long {
    val timeline = eventTime.timeline
    return getMediaOffsetMs(timeline, eventTime.currentPlaybackPositionMs)
  }
}
