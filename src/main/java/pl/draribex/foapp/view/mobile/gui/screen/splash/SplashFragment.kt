/*
 * Stretches the splash view over the whole physical display, system bars included. It reads the
 * real screen size when the view is created. On the first pre-draw pass it cancels the view's gaps
 * to the screen edges with negative margins. The parent must use FrameLayout params, or the cast
 * fails.
 */
package pl.draribex.foapp.view.mobile.gui.screen.splash

import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import pl.draribex.foapp.view.mobile.R

class SplashFragment : Fragment(R.layout.splash) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val size = Point()
        requireActivity().windowManager.defaultDisplay.getRealSize(size)

        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed first so the margins are applied only once.
                view.viewTreeObserver.removeOnPreDrawListener(this)

                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                val marginTop = rect.top
                // Gap below the view: on a 2000 px display with top 80 and height 1800, this is
                // 120.
                val marginBottom = size.y - view.height - rect.top

                view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
                    topMargin = -marginTop
                    bottomMargin = -marginBottom
                }

                // Skips this frame so it is drawn again with the new margins.
                return false
            }
        })
    }
}
