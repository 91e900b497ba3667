/*
 * Pairs playback metadata with the moment buffering began, defaulting to System.nanoTime().
 */
package pl.draribex.foapp.domain.model.analytics.parameters

data class BufferingVideoMetaData(
    val videoMetaData: VideoMetaData,
    val bufferingStartTime: Long = System.nanoTime()
)
