package com.ixdador.player.lib.error

import android.net.Uri
import com.ixdador.player.lib.DataSourceDescription
import com.ixdador.player.util.VideoMimeTypeResolver

/**
 * True when the URI's path ends in the HLS playlist extension (m3u8), ignoring query and case.
 */
internal val Uri.isHlsPlaylistUri: Boolean
    get() = VideoMimeTypeResolver.getVideoMimeTypeFromUri(
        this,
        DataSourceDescription.VideoMimeType.MP4
    ) == DataSourceDescription.VideoMimeType.HLS
