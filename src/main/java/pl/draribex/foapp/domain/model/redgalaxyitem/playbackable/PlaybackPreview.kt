/*
 * Holds preview media for a playable item: a video path plus stripes, each pairing a path with a
 * list of timestamps, sized by one shared StripesConfig. EMPTY gives a zero-sized value with no
 * stripes.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

data class PlaybackPreview(
    val videoPlaybackPath: String,
    val stripesConfig: StripesConfig,
    val stripes: List<Stripe>
) {
    companion object {
        val EMPTY = PlaybackPreview(
            "",
            StripesConfig.EMPTY,
            emptyList()
        )
    }

    data class StripesConfig(
        val stripeHeight: Int,
        val stripeWidth: Int
    ) {
        companion object {
            val EMPTY = StripesConfig(
                0,
                0
            )
        }
    }

    data class Stripe(
        val timestamps: List<Long>,
        val path: String
    )
}
