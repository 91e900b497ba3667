/*
 * Holds optional, mutable technical details of a video stream; every field stays null until it is
 * set.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

class VideoTechnicalParameters(
    var contentUrl: String? = null,
    var videoBitRate: Int? = null,
    var videoResolution: String? = null,
    var maxVideoBitrate: Int? = null,
    var minVideoBitrate: Int? = null,
)
