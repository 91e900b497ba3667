/*
 * Lists the stream source kinds, several of them paired with an HEVC variant.
 */
package pl.draribex.foapp.domain.model.player

enum class SourceType {
    DASH,
    DASH_HEVC,
    HLS,
    HLS_HEVC,
    MP4,
    SS,
    SS_HEVC
}
