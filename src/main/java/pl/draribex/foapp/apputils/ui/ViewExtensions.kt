package pl.draribex.foapp.apputils.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores the clicks coming within throttleTimeMillis of the last accepted
 * one.
 */
fun View.clickWithThrottle(throttleTimeMillis: Long, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (lastClickTime != 0L && now - lastClickTime < throttleTimeMillis) return
            lastClickTime = now
            action()
        }
    })
}

/**
 * Runs action once the view is laid out: at once if it already is, else after its next layout.
 */
inline fun <T : View> T.doAfterLayout(crossinline action: (T) -> Unit) {
    if (isLaidOut && !isLayoutRequested) {
        action(this)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                action(this@doAfterLayout)
            }
        })
    }
}

/**
 * The activity the view's context wraps, or null.
 */
fun View.getActivity(): Activity? {
    var context: Context? = context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
