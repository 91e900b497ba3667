/*
 * Start and stop are driven by visibility changes. A start is posted through a main-looper
 * Handler, and hiding the drawable removes that pending start before stopping it.
 */
package pl.draribex.foapp.view.mobile.gui.views

import android.content.Context
import android.os.Handler
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * A [CircularProgressDrawable] that starts its animation after a delay once it becomes visible
 * and stops it when hidden.
 */
internal class OptimizedCircularProgressDrawable(context: Context) : CircularProgressDrawable(context) {

    private val handler = Handler(context.mainLooper)

    private val startRunnable = object : Runnable {
        override fun run() {
            start()
        }
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        // Acting only on a real change or a restart avoids posting duplicate starts.
        if(this.isVisible != visible || restart){
            if(visible){
                handler.postDelayed(startRunnable, START_ANIMATION_DELAY_MS)
            } else {
                // If the drawable is hidden within 300 ms of being shown, the pending start is
                // dropped and the animation never runs.
                handler.removeCallbacks(startRunnable)
                stop()
            }
        }
        return super.setVisible(visible, restart)
    }

    companion object {
        private const val START_ANIMATION_DELAY_MS = 300L
    }
}
