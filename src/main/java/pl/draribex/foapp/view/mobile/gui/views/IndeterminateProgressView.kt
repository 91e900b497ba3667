/*
 * Plays an animated vector progress drawable in an endless loop. This happens only on API 24 and
 * above; on older versions this code sets no image.
 */
package pl.draribex.foapp.view.mobile.gui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import pl.draribex.foapp.view.mobile.R

class IndeterminateProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            initApi24Impl()
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun initApi24Impl() {
        val avd = AnimatedVectorDrawableCompat.create(context, R.drawable.indeterminate_progress)
        setImageDrawable(avd)
        // If create returns null, nothing is shown or started.
        avd?.start()
        // Restarting the animation each time it ends makes it loop for as long as the drawable
        // lives.
        avd?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                avd.start()
            }
        })
    }
}
