package pl.draribex.foapp.view.mobile.gui.views

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

internal class CheckboxLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // totalPaddingLeft includes the checkbox button. Returning false there leaves the touch to
        // toggle the checkbox.
        return if (event.x < widget.totalPaddingLeft) {
            false /*Touches on the checkbox button are not handled as link clicks*/
        } else super.onTouchEvent(widget, buffer, event)
    }
}
