/*
 * Turns the library's DRM scheme enum into the ExoPlayer UUID for that scheme.
 */
package com.ixdador.player.util

import com.google.android.exoplayer2.C
import com.ixdador.player.lib.DataSourceDescription
import java.util.UUID

object DrmSchemeMapper {
  fun mapDrmSchemeToUuid(drmScheme: DataSourceDescription.DrmScheme): UUID {
    // The when is exhaustive, so a new scheme won't compile until it is mapped.
    return when(drmScheme) {
      DataSourceDescription.DrmScheme.WIDEVINE -> C.WIDEVINE_UUID
      DataSourceDescription.DrmScheme.CLEARKEY -> C.CLEARKEY_UUID
    }
  }
}
