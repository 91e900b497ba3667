/*
 * Helpers for full-screen playback: one hides the system bars, and the other loads a drawable
 * resource into an ImageView.
 */
package com.ixdador.player.ui.extensions

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

internal fun View.hideSystemUi() {
    // Sticky immersive mode lets a swipe show the bars briefly, and the layout flags stop content
    // from shifting when they appear.
    val uiOeptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LOW_PROFILE
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
    systemUiVisibility = uiOeptions
}

internal fun ImageView.setImageDrawableResource(@DrawableRes drawableResId: Int) {
    val drawable = ContextCompat.getDrawable(context, drawableResId)
    setImageDrawable(drawable)
}
