/*
 * Removes underlines from links in a TextView by copying its text into a SpannableString and
 * covering each URLSpan with a same-URL span that turns off underlining.
 */
package pl.draribex.foapp.view.mobile.gui.util

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView

fun TextView.removeLinksUnderline() {
    val spannable: Spannable = SpannableString(text)
    for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        // The overlay keeps the original URL, so only the drawing changes.
        spannable.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(paint: TextPaint) {
                super.updateDrawState(paint)
                paint.isUnderlineText = false
            }
        }, spannable.getSpanStart(span), spannable.getSpanEnd(span), 0)
    }
    // The edits are made on a copy, so they appear only once it is assigned back.
    text = spannable
}
