/*
 * Maps each product badge kind to a color and a text resource. The color is resolved once, when
 * the enum is first loaded, and the label is looked up again on every read.
 */
package pl.draribex.foapp.view.mobile.gui.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R

enum class ProductBadgeUiModel(
        @ColorRes private val colorId: Int,
        @StringRes private val stringId: Int
) {
    LIVE_NOW(R.color.badge_live_now, R.string.badge_live),
    CATCH_UP(R.color.badge_catch_up, R.string.badge_catch_up),
    NEW(R.color.badge_new, R.string.badge_new),
    LAST_CHANCE(R.color.badge_last_chance, R.string.badge_last_chance),
    BITE_EXCLUSIVE(R.color.badge_bite_exclusive, R.string.badge_exclusive),
    ORIGINALS(R.color.badge_originals, R.string.badge_originals),
    ONLY_PREMIUM(R.color.badge_only_premium, R.string.badge_premium),
    PREMIERE(R.color.badge_premiere, R.string.badge_premiere),
    SOON(R.color.badge_soon, R.string.badge_soon),
    SPECIAL_OFFER(R.color.badge_special_offer, R.string.badge_special),
    /**
     * EMPTY uses the platform's transparent color, so its badge takes on the background behind it.
     */
    EMPTY(android.R.color.transparent, R.string.empty_text);

    /**
     * This runs for every constant during enum initialization, so ResProvider.appContext() must be
     * ready before any badge is first touched. The stored value is a resolved color int, not a
     * resource id.
     */
    val color: Int = ContextCompat.getColor(ResProvider.appContext(), colorId)
    /**
     * The custom getter calls ResProvider.getString on each read instead of caching the text.
     */
    val label: String get() = ResProvider.getString(stringId)
}
