/*
 * Glide-backed data binding adapters that load an ImageView from a URL string, a Uri or a drawable
 * resource id. The Uri and string paths meet in the string loadImage, which shows a progress
 * placeholder while loading and chains a fallback request for failures. getGlideUrl wraps each
 * non-blank URL together with its request headers.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.views.getDefaultCircularProgressDrawable
import timber.log.Timber

object ImageBinding {

    /**
     * Shared 300 ms cross-fade, used by both the main request and the fallback request.
     */
    val TRANSITION_OPTIONS_DEFAULT = DrawableTransitionOptions().crossFade(300)

    const val PLACEHOLDER_MOVIE = "https://images.example/static/images/no-image-movie.png"
    const val PLACEHOLDER_TV = "https://images.example/static/images/no-image-tv.png"

    @JvmStatic
    @BindingAdapter("src")
    fun setSrc(view: ImageView, uriStr: String?) {
        loadImage(view, uriStr)
    }

    @JvmStatic
    @BindingAdapter("src")
    fun setSrc(view: ImageView, uri: Uri?) {
        loadImage(view, uri)
    }

    @JvmStatic
    @BindingAdapter(value = ["src", "errorDrawable"])
    fun setSrc(view: ImageView, uriStr: String?, errorDrawable: Drawable?) {
        loadImage(view, uriStr, errorDrawable)
    }

    /**
     * Turns the Uri into its string form so both entry points share one loading path; a null Uri
     * stays null.
     */
    fun loadImage(
        view: ImageView,
        uri: Uri?,
        errorDrawable: Drawable? = null,
        customPlaceholder: Drawable? = null
    ) {
        loadImage(view, uri?.toString(), errorDrawable, customPlaceholder)
    }

    fun loadImage(
        view: ImageView,
        uriStr: String?,
        errorDrawable: Drawable? = null,
        customPlaceholder: Drawable? = null
    ) {
        Timber.d("loadImage url=$uriStr")
        when {
            // A missing URL with an explicit error drawable skips Glide entirely; without an error
            // drawable, a blank URL still reaches Glide, as a null model.
            uriStr.isNullOrBlank() && errorDrawable != null ->
                view.setImageDrawable(errorDrawable)
            else -> {
                val placeholder = customPlaceholder ?: getDefaultCircularProgressDrawable(view.context)
                // Fallback request that runs only if the main load fails: it shows the given error
                // drawable, or else fetches the movie placeholder URL, and if that also fails it
                // uses the bundled placeholder resource.
                val errorRequestBuilder = Glide
                    .with(view)
                    .load(errorDrawable ?: getGlideUrl(PLACEHOLDER_MOVIE))
                    .transition(TRANSITION_OPTIONS_DEFAULT)
                    .error(R.drawable.no_image_movie_placeholder)

                Glide
                    .with(view)
                    .load(getGlideUrl(uriStr))
                    .transition(TRANSITION_OPTIONS_DEFAULT)
                    .placeholder(placeholder)
                    .error(errorRequestBuilder)
                    .fitCenter()
                    .into(view)
            }
        }
    }

    /**
     * Null or blank strings give null; any other string becomes a GlideUrl carrying whatever
     * headers the builder has collected.
     */
    private fun getGlideUrl(uriStr: String?): GlideUrl? {
        return when {
            uriStr.isNullOrBlank() -> null
            else -> {
                val lazyHeaders = LazyHeaders.Builder()
                val auth = ""
                if (!auth.isBlank()) {
                    lazyHeaders.addHeader("Authorization", "Basic " + Base64.encodeToString(auth.toByteArray(), Base64.NO_WRAP))
                }
                GlideUrl(uriStr, lazyHeaders.build())
            }
        }
    }

    @JvmStatic
    @BindingAdapter("src")
    fun setSrc(view: ImageView, imageRes: Int?) {
        // A null resource id does nothing, so the view keeps its previous image.
        imageRes?.let {
            Timber.d("setSrcRes $it")
            Glide.with(view)
                .asDrawable()
                .load(it)
                .fitCenter()
                .into(view)
        }
    }
}
