/*
 * Builds progress drawables that share one stroke width, radius and colour filter. Each value is
 * read through ResProvider on first use and then reused by every drawable this factory creates,
 * including the same PorterDuffColorFilter instance.
 */
@file:JvmName("OptimizedCircularProgressDrawableKt")

package pl.draribex.foapp.view.mobile.gui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R

private val defaultStrokeWidth: Float by lazy {
    ResProvider.getDim(R.dimen.circular_progress_drawable_stroke_width)
}

private val defaultRadius: Float by lazy {
    ResProvider.getDim(R.dimen.circular_progress_drawable_radius)
}

private val defaultColorFilter: PorterDuffColorFilter by lazy {
    // SRC_IN paints the arc's pixels in the accent colour.
    PorterDuffColorFilter(
        ResProvider.getColor(R.color.colorAccent),
        PorterDuff.Mode.SRC_IN
    )
}

/**
 * Creates an [OptimizedCircularProgressDrawable] with the default stroke width, radius
 * and accent color filter.
 */
fun getDefaultCircularProgressDrawable(context: Context): CircularProgressDrawable {
    return OptimizedCircularProgressDrawable(context).apply {
        setStrokeWidth(defaultStrokeWidth)
        setCenterRadius(defaultRadius)
        colorFilter = defaultColorFilter
    }
}
