/*
 * Maps the library's subtitle and video format enums to ExoPlayer MIME strings. The overload is
 * chosen by argument type.
 */
package com.ixdador.player.util

import com.ixdador.player.lib.DataSourceDescription

object ExoPlayerMimeTypeMapper {
  /**
   * Subtitle types other than VTT and XSSA give an empty string instead of throwing.
   */
  fun mapToExoMimeType(mimeType: DataSourceDescription.SubtitleMimeType): String = when (mimeType) {
    DataSourceDescription.SubtitleMimeType.VTT  -> "text/vtt"
    DataSourceDescription.SubtitleMimeType.XSSA -> "text/x-ssa"
    else                                        -> ""
  }

  /**
   * This is exhaustive over the video enum, so it needs no fallback.
   */
  fun mapToExoMimeType(mimeType: DataSourceDescription.VideoMimeType): String = when (mimeType) {
    DataSourceDescription.VideoMimeType.DASH -> "application/dash+xml"
    DataSourceDescription.VideoMimeType.MP4  -> "application/mp4"
    DataSourceDescription.VideoMimeType.HLS  -> "application/x-mpegURL"
  }
}
