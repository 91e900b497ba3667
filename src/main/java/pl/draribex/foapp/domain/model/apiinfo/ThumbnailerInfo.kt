/*
 * Immutable wrapper for the live preview interval, counted in seconds.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class ThumbnailerInfo(
    val livePreviewIntervalSeconds: Int
)
