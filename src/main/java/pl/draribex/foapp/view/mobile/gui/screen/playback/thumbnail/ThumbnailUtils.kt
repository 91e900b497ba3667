package pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail

import android.content.Context
import android.widget.ImageView
import kotlin.math.roundToInt

object ThumbnailUtils {

    /**
     * Sizes [thumbnail] to one sprite tile of [width] x [height] (tile pixels, shown as dp so the
     * preview keeps its size across screen densities).
     */
    fun setThumbnailDimensions(context: Context, width: Int, height: Int, thumbnail: ImageView) {
        val density = context.resources.displayMetrics.density
        val params = thumbnail.layoutParams ?: return
        params.width = (width * density).roundToInt()
        params.height = (height * density).roundToInt()
        thumbnail.layoutParams = params
    }
}
