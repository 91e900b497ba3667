/*
 * Guesses a video format from the URI's file extension and falls back to the caller's default.
 */
package com.ixdador.player.util

import android.net.Uri
import android.webkit.MimeTypeMap
import com.ixdador.player.lib.DataSourceDescription

object VideoMimeTypeResolver {
  private val extensionsMap = hashMapOf(
    "mpd"  to DataSourceDescription.VideoMimeType.DASH,
    "mp4"  to DataSourceDescription.VideoMimeType.MP4,
    "m3u8" to DataSourceDescription.VideoMimeType.HLS
  )

  fun getVideoMimeTypeFromUri(uri: Uri, defaultType: DataSourceDescription.VideoMimeType): DataSourceDescription.VideoMimeType {
    // Lowercasing makes the lookup case-insensitive, so "x.M3U8" gives HLS. A missing or unknown
    // extension returns defaultType.
    val type = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).orEmpty().lowercase()
    return extensionsMap[type] ?: defaultType
  }
}
