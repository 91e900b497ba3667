/*
 * Turns a playback preview pojo into a PlaybackPreview, prefixing the video and stripe paths with
 * the directory part of the given preview URL. Missing sizes become 0, and missing paths or lists
 * become empty values.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview.PlaybackPreviewPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview

/**
 * The conversion needs the preview URL, so it is a separate two-argument function rather than the
 * single-argument pojoToDomain.
 */
object PlaybackPreviewConverter : Converter<Nothing, PlaybackPreviewPojo, PlaybackPreview> {
    fun pojoToDomain(
        pojoModel: PlaybackPreviewPojo,
        previewUrl: String
    ): PlaybackPreview {
        // Relative preview and stripe paths are resolved against the directory of previewUrl
        val videoPreviewBaseUrl = previewUrl.substring(
            0,
            previewUrl.lastIndexOf('/') + 1
        )
        // Each stripe keeps its dts timestamps, or an empty list when they are null.
        return PlaybackPreview(
            videoPlaybackPath = pojoModel.videoPreview?.path?.let { videoPreviewBaseUrl + it } ?: "",
            stripesConfig = PlaybackPreview.StripesConfig(
                stripeHeight = pojoModel.stripes?.config?.height ?: 0,
                stripeWidth = pojoModel.stripes?.config?.width ?: 0
            ),
            stripes = pojoModel.stripes?.data?.map { newStripePojo ->
                PlaybackPreview.Stripe(
                    timestamps = newStripePojo.dts ?: listOf(),
                    path = newStripePojo.path?.let { videoPreviewBaseUrl + it } ?: ""
                )
            } ?: listOf()
        )
    }
}
