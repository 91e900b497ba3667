/*
 * Classifies playable content, with NOT_KNOWN outside the listed categories.
 */
package pl.draribex.foapp.domain.model.player

enum class VideoType {
    CATCHUP,
    LIVE,
    RECORDING,
    TRAILER,
    MOVIE,
    NOT_KNOWN
}
