/*
 * Builds the ad counter label from a string resource filled with ad position, ad count and seconds
 * left, then colours its first '|' separator red.
 */
package pl.draribex.foapp.view.mobile.gui.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R

object PlayerDataFormatter {
    private const val AD_COUNTER_SEPARATOR = '|'

    fun formatAdCounter(adPosition: Int, adsSize: Int, remainingTimeSeconds: Int): CharSequence {
        val label = ResProvider.getString(
            R.string.ad_counter_label,
            adPosition, adsSize,
            remainingTimeSeconds
        )

        // The -1 from indexOf becomes null, so a label without a separator gets no span; at index
        // 7 the span covers 7 to 8, one character.
        val startPosition = label.indexOf(AD_COUNTER_SEPARATOR).takeIf { it >= 0 }

        return SpannableString(label).apply {
            startPosition?.let {
                setSpan(ForegroundColorSpan(Color.RED), it, it + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
    }
}
