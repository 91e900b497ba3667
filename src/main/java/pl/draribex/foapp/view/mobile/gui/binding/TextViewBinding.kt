/*
 * Data binding adapters for TextView that cover resource-id text, relative times, HTML and links,
 * lower-cased text, formatted metadata lines, and text that hides its view when empty. Most
 * formatted values come from UiDataFormatter.createMetaData, wrapped in UiRawData types. The
 * hiding adapters switch between VISIBLE and GONE but leave the old text in place when they hide.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import java.util.Locale
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.util.DateTimeAgoUtil
import pl.draribex.foapp.view.mobile.gui.util.SpannableUtil
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter
import pl.draribex.foapp.view.mobile.gui.util.UiRawData
import pl.draribex.foapp.view.mobile.gui.util.removeLinksUnderline

object TextViewBinding {

    @JvmStatic
    @BindingAdapter("android:text")
    fun bindRes(view: TextView, textResId: Int?) {
        // A null id keeps whatever text the view already had.
        textResId?.let {
            view.setText(textResId)
        }
    }

    @JvmStatic
    @BindingAdapter("bind:text")
    fun bindRes(view: AppCompatTextView, textResId: Int?) {
        textResId?.let {
            view.setText(textResId)
        }
    }

    @JvmStatic
    @BindingAdapter("bind:sinceInterval")
    fun bindSinceInterval(view: TextView, since: ZonedDateTime?) {
        // Converts the zoned time to epoch milliseconds for DateTimeAgoUtil; a null time leaves
        // the text as it was.
        since?.toInstant()?.toEpochMilli()?.let {
            view.text = DateTimeAgoUtil.getDateTimeAgo(it)
        }
    }

    @JvmStatic
    @BindingAdapter("bind:html")
    fun bindHtml(view: TextView, htmlText: String?) {
        htmlText?.let {
            // The two-argument fromHtml exists only from Android N; older versions fall back to
            // the one-argument overload.
            view.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(it, 0)
            else
                Html.fromHtml(it)
        }
    }

    @JvmStatic
    @BindingAdapter("bind:linkUrl", "bind:linkDescription")
    fun bindLink(view: TextView, url: String, description: String) {
        // The formatter turns the URL and description into HTML, the movement method makes the
        // links in it clickable, and underline removal runs after the text is set.
        bindHtml(view, UiDataFormatter.createMetaData(view.resources, UiRawData.Link(url, description)))
        view.movementMethod = LinkMovementMethod.getInstance()
        view.removeLinksUnderline()
    }

    @JvmStatic
    @BindingAdapter("bindLowerCaseText")
    fun bindLowerCaseText(view: TextView, data: String?) {
        // A null string clears the text; lower-casing follows the device's default locale.
        view.text = data?.lowercase(Locale.getDefault())
    }

    @JvmStatic
    @BindingAdapter("bindYear")
    fun bindYear(view: TextView, year: Int) {
        view.text = UiDataFormatter.createMetaData(ResProvider.get(), UiRawData.Year(year))
    }

    @JvmStatic
    @BindingAdapter("textOrHide")
    fun bindText(textView: TextView, textToShow: String?) {
        when {
            // Null, empty or blank text hides the view; the old text is kept but not shown.
            textToShow == null || textToShow.isNullOrBlank() -> {
                textView.visibility = View.GONE
            }
            else -> {
                textView.text = textToShow
                textView.visibility = View.VISIBLE
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bindYear", "bindRating", "bindCountries")
    fun bindBreadCrumbs(view: TextView, year: Int?, rating: Int?, countries: List<String>) {
        // A blank result is turned into null so that bindText hides the view.
        val text = createBreadCrumbs(year, rating, countries)
        bindText(view, text.ifBlank { null })
    }

    /**
     * A missing year or rating is sent to the formatter as 0 rather than being left out.
     */
    private fun createBreadCrumbs(year: Int?, rating: Int?, countries: List<String>) =
        UiDataFormatter.createMetaData(
            ResProvider.get(),
            UiRawData.DetailSubtitle(
                UiRawData.Year(year ?: 0),
                UiRawData.Rating(rating ?: 0),
                UiRawData.CountryOfOrigin(countries)
            )
        )

    @JvmStatic
    @BindingAdapter("bindAvailableTitle", "bindAvailableDate")
    fun bindAvailableDateSpannablePairString(view: TextView, title: String, secondPart: String?) {
        // A null or empty second part hides the view; otherwise the title and the date are shown
        // in two colors.
        if (!secondPart.isNullOrEmpty()) {
            view.visibility = View.VISIBLE
            view.text = getSpannablePair(
                view.context,
                title,
                secondPart,
                R.color.colorAccent,
                R.color.colorPrimaryDark
            )
        } else view.visibility = View.GONE
    }

    @JvmStatic
    @BindingAdapter(value = ["episodeNumber", "duration"], requireAll = true)
    fun bindEpisodeNumberAndDuration(textView: TextView, episodeNumber: Int, duration: Int) {
        val episodeBase = textView.resources.getString(R.string.episode_number)
        // The episode number is filled into the string resource pattern using the default locale,
        // so a pattern "E%d" with 3 gives "E3"; that result is then joined to the formatted
        // duration with " | ".
        val titleEpisodeNumber = String.format(episodeBase, episodeNumber)
        val titleFormated = titleEpisodeNumber + " | " +
            UiDataFormatter
                .createMetaData(textView.resources, UiRawData.Duration(duration, false))
        textView.text = titleFormated
    }

    /**
     * Turns both color resource ids into color ints before handing them to SpannableUtil.
     */
    private fun getSpannablePair(
        context: Context,
        title: String,
        secondPart: String,
        titleColor: Int,
        secondPartColor: Int
    ): SpannableStringBuilder = SpannableUtil.getSpannablePairString(
        title,
        secondPart,
        ContextCompat.getColor(context, titleColor),
        ContextCompat.getColor(context, secondPartColor)
    )
}
