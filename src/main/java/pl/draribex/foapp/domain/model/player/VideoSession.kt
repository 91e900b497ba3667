/*
 * Describes a playback session whose prolong URL, interval and error interrupt time stay mutable
 * after creation.
 */
package pl.draribex.foapp.domain.model.player

data class VideoSession(
        val id: String,
        val now: Long,
        val till: Long,
        var prolongUrl: String,
        var prolongInterval: Int,
        var errorInterruptTime: Int
) {
    companion object {
        val EMPTY = VideoSession("", 0L, 0L, "", 0, 0)
    }
}
