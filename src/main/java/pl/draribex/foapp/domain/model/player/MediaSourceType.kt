package pl.draribex.foapp.domain.model.player

/**
 * What a product plays; [urlParam] is its path segment in the playlist and player configuration
 * requests. NOT_KNOWN is requested as video.
 */
enum class MediaSourceType(val urlParam: String) {
    AUDIO("audio"),
    VIDEO("video"),
    NOT_KNOWN("video")
}
