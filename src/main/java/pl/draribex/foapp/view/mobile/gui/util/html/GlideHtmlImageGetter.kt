/*
 * Supplies images for HTML text shown in a TextView by loading each source with Glide. getDrawable
 * returns a transparent LayerDrawable at once, so the text can be laid out before the image
 * exists. When the load finishes, the image is sized, placed into that layer and the view's text
 * is reassigned so layout runs again. The view is held weakly, so once it is collected getDrawable
 * returns null. With density awareness, both the image size and the width cap are scaled by the
 * screen density.
 */
package pl.draribex.foapp.view.mobile.gui.util.html

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class GlideHtmlImageGetter @JvmOverloads constructor(
        textView: TextView,
        private var maxWidthPx: Int = -1,
        densityAware: Boolean = true) : Html.ImageGetter {

    private val viewRef = WeakReference(textView)
    private var density: Float = 1.0f

    init {
        if (densityAware) {
            density = textView.resources.displayMetrics.density
            // The cap is given in dp and turned into pixels here, e.g. 300 at density 2.0 becomes
            // 600.
            maxWidthPx = (maxWidthPx * density).toInt()
        }
    }

    override fun getDrawable(source: String): Drawable? {
        val view = viewRef.get() ?: return null

        val cd = ColorDrawable(view.resources.getColor(android.R.color.transparent))
        // A layer built from an array has no id, which LayerDrawable reports as -1, so the later
        // calls with -1 address this single layer.
        val d = LayerDrawable(arrayOf<Drawable>(cd))

        Glide.with(view.context)
                .load(source)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // Intrinsic sizes are multiplied by the same density as the cap, so both
                        // are in the same pixel scale.
                        val intrinsicWidth: Int = (resource.intrinsicWidth * density).toInt()
                        val intrinsicHeight: Int = (resource.intrinsicHeight * density).toInt()

                        var width: Int = intrinsicWidth
                        var height: Int = intrinsicHeight
                        if (1 <= maxWidthPx && width > maxWidthPx) {
                            width = maxWidthPx
                            // Keeps the aspect ratio, e.g. 800x400 with a 600 cap becomes 600x300;
                            // intrinsicWidth is above the cap here, so it is never zero.
                            height = maxWidthPx * height / intrinsicWidth
                        }
                        resource.setBounds(0, 0, width, height)
                        d.setBounds(0, 0, width, height)
                        d.setDrawableByLayerId(-1, resource)
                        // Reassigning the same text makes the TextView measure the new bounds and
                        // redraw the image.
                        view.text = view.text
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        d.setDrawableByLayerId(-1, placeholder)
                    }
                })

        return d
    }
}
