/*
 * Wraps a playback item with mutable playback state, all null until callers set it; the class is
 * open for subclassing.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

open class VideoMetaData(val product: PlaybackableItem) {

    var streamQuality: String? = null

    var timeOfPause: Long? = null

    var bufferingDuration: Int? = null

    var timeOfBuffering: Long? = null

    var timeOfStop: Long? = null

    var timeOfError: Long? = null

    var errorCode: String? = null
}
