/*
 * Screen helpers that read resources and context through ResProvider: dp-to-pixel conversion,
 * tablet detection by smallest width, and TV detection by UI mode.
 */
package pl.draribex.foapp.app

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import kotlin.math.roundToInt

object ResUtils {

    private const val TABLET_MIN_SMALLEST_WIDTH_DP = 600

    /**
     * Rounds to the nearest pixel, e.g. 10 dp at density 2.625 gives 26.25, so 26.
     */
    fun dpToPx(dp: Int): Int = (dp * ResProvider.get().displayMetrics.density).roundToInt()

    fun isTablet(): Boolean = ResProvider.get().configuration.smallestScreenWidthDp >= TABLET_MIN_SMALLEST_WIDTH_DP

    fun isTv(): Boolean {
        val uiModeManager = ResProvider.appContext().getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
}
