package com.ixdador.player.ui.util

import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView
import com.ixdador.player.ui.view.SubtitleEdgeType
import com.ixdador.player.ui.view.SubtitleStyle

internal object SubtitleUtil {
    /**
     * Set the subtitles size based on a [multiple] of the default size which is 100%
     *
     * @param multiple number used to calculate 100% subtitle size.
     * @param subtitleView exoplayer's SubtitleView
     */
    fun setSubtitlesSizeAsMultipleDefaultSize(multiple: Float, subtitleView: SubtitleView) {
        // exoplayer's SubtitleView (SubtitleView) default size is 5.33% of the Y axis size.
        val defaultSubtitlePercentageSize = .0533f

        // A multiple of 1 gives 0.0533; a multiple of 1.5 gives about 0.08, i.e. 8% of the height.
        val sizeAsFraction = multiple * defaultSubtitlePercentageSize

        // With false, the fraction is taken of the view height minus its top and bottom padding.
        subtitleView.setFractionalTextSize(sizeAsFraction, false)
    }

    /**
     * The fraction is applied as given, e.g. 0.1 is 10% of the height, with no default-size
     * scaling.
     */
    fun setFractionalSubtitlesSize(fraction: Float, subtitleView: SubtitleView) {
        subtitleView.setFractionalTextSize(fraction, false)
    }

    /**
     * Change the subtitles style based on a [SubtitleStyle]
     *
     * @param style the style to apply
     * @param subtitleView exoplayer's SubtitleView
     */
    fun setSubtitlesStyle(
        style: SubtitleStyle,
        subtitleView: SubtitleView
    ) {
        subtitleView.setStyle(style.mapToCaptionStyle())
    }

    /**
     * Argument order follows the CaptionStyleCompat constructor: foreground, background, window,
     * edge type, edge color, typeface.
     */
    private fun SubtitleStyle.mapToCaptionStyle(): CaptionStyleCompat {
        return CaptionStyleCompat(
            foregroundColor,
            backgroundColor,
            windowColor,
            edgeType.mapToExoEdgeType(),
            edgeColor,
            typeface
        )
    }

    /**
     * The when has no else branch, so a new SubtitleEdgeType constant will not compile until it is
     * mapped here.
     */
    private fun SubtitleEdgeType.mapToExoEdgeType(): Int {
        return when (this) {
            SubtitleEdgeType.EDGE_TYPE_NONE -> CaptionStyleCompat.EDGE_TYPE_NONE
            SubtitleEdgeType.EDGE_TYPE_OUTLINE -> CaptionStyleCompat.EDGE_TYPE_OUTLINE
            SubtitleEdgeType.EDGE_TYPE_DROP_SHADOW -> CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW
            SubtitleEdgeType.EDGE_TYPE_RAISED -> CaptionStyleCompat.EDGE_TYPE_RAISED
            SubtitleEdgeType.EDGE_TYPE_DEPRESSED -> CaptionStyleCompat.EDGE_TYPE_DEPRESSED
        }
    }

}
