package pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail

import android.content.Context
import android.view.View
import kotlin.math.roundToInt

object ThumbnailUtils {

    /**
     * Sizes the thumbnail view to one tile of the preview stripe (tile size in dp).
     */
    fun setThumbnailDimensions(context: Context, stripeWidth: Int, stripeHeight: Int, view: View) {
        val density = context.resources.displayMetrics.density
        view.layoutParams = view.layoutParams.apply {
            width = (stripeWidth * density).roundToInt()
            height = (stripeHeight * density).roundToInt()
        }
    }
}
