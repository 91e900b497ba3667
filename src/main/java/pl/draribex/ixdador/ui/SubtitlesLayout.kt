/*
 * Wraps a SubtitleView that fills this layout, exposes it as a TextOutput to receive subtitle
 * cues, and lets callers size subtitle text as a fraction of the display height.
 */
package pl.draribex.ixdador.ui

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.ui.SubtitleView

class SubtitlesLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

    private val subtitleView : SubtitleView = SubtitleView(context)

    init {
        addView(subtitleView)
    }


    /**
     * Callers use this as the output for subtitle cues; it is the view already added in init.
     */
    val textOutput: TextOutput
        get() = subtitleView

    /**
     * The display height in pixels is read again on every access, so a size set later reflects the
     * current height.
     */
    private val screenHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    fun setupSubtitlesSizeByScreenHeightFraction(subtitlesPercentageSize: Float) {
        // The fraction scales the height to a pixel size: 0.05 on a 1920-pixel-tall display gives
        // 96 px text.
        val fixedSize = subtitlesPercentageSize * screenHeight
        subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, fixedSize)
    }

}
