/*
 * Wraps an ExoPlayer SubtitleView in a FrameLayout so callers can feed it cues through
 * getTextOutput and restyle or resize it, with every setter passing the same inner view to
 * SubtitleUtil.
 */
package com.ixdador.player.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.ui.SubtitleView
import com.ixdador.player.ui.util.SubtitleUtil

class SubtitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val subtitleView = SubtitleView(context)

    init {
        addView(subtitleView)
    }

    /**
     * Returns the inner view itself, so cues sent to this TextOutput are drawn inside this layout.
     */
    fun getTextOutput(): TextOutput = subtitleView

    fun setSubtitlesStyle(style: SubtitleStyle) {
        SubtitleUtil.setSubtitlesStyle(style, subtitleView)
    }

    fun setSubtitlesSizeAsMultipleDefaultSize(multiple: Float) {
        SubtitleUtil.setSubtitlesSizeAsMultipleDefaultSize(multiple, subtitleView)
    }

    fun setFractionalSubtitlesSize(fraction: Float) {
        SubtitleUtil.setFractionalSubtitlesSize(fraction, subtitleView)
    }


}
