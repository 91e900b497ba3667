/*
 * Gives code without its own Context access to the application's strings, HTML-parsed text,
 * dimensions, drawables and colors. Every helper reads through the Application that Koin injects
 * on first use, so it must be registered in Koin before any call.
 */
package pl.draribex.foapp.app

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import org.koin.core.KoinComponent
import org.koin.core.inject

object ResProvider : KoinComponent {

    val app: Application by inject()

    fun get(): Resources = app.resources

    fun appContext(): Context = app

    fun getString(textId: Int): String = app.resources.getString(textId)

    fun getString(textId: Int, vararg args: Any): String = app.resources.getString(textId, *args)

    /**
     * Mode 0 is the legacy HTML mode, so markup in the resource text becomes spans.
     */
    fun getSpannedString(textId: Int): Spanned = HtmlCompat.fromHtml(getString(textId), 0)

    fun getSpannedString(textId: Int, vararg args: Any): Spanned = HtmlCompat.fromHtml(getString(textId, *args), 0)

    fun getDim(dimId: Int): Float = app.resources.getDimension(dimId)

    fun getDimPixelOffset(dimId: Int): Int = app.resources.getDimensionPixelOffset(dimId)

    /**
     * This rounds the dimension and keeps any nonzero size at least one pixel, while
     * getDimPixelOffset truncates, so 1.5px gives 2 here and 1 there.
     */
    fun getDimPixelSize(dimId: Int): Int = app.resources.getDimensionPixelSize(dimId)

    fun getDrawable(drawableId: Int, theme: Resources.Theme? = null): Drawable? = ResourcesCompat.getDrawable(app.resources, drawableId, theme)

    fun getColor(colorId: Int, theme: Resources.Theme? = null): Int = app.resources.getColor(colorId, theme)
}
