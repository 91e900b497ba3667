/*
 * Joins a title and a second part with one space into a SpannableStringBuilder, colouring each
 * part separately and leaving the space uncoloured.
 */
package pl.draribex.foapp.view.mobile.gui.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

object SpannableUtil {
    fun getSpannablePairString(title: String, secondPart: String, titleColor: Int, secondPartColor: Int):
            SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(title)
        stringBuilder.setSpan(
            ForegroundColorSpan(titleColor), 0, stringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The +1 skips the space appended next: a title of length 4 is coloured 0..4, the space
        // sits at index 4, and the second part is coloured from 5 to the end.
        val start = stringBuilder.length+1
        stringBuilder.append(" ").append(secondPart)
        stringBuilder.setSpan(
            ForegroundColorSpan(secondPartColor),
            start,
            stringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return stringBuilder
    }
}
