/*
 * Binds one season card: the binding gets the season, the button gets a throttled click that
 * reports the season id, a label with the season number, and red text when the season is selected.
 * The first bind caches the button's original text colors, so recycled cards that were painted red
 * can return to the default.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.renderer.item

import android.content.res.ColorStateList
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.ui.clickWithThrottle
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CardSeasonBinding
import pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi

data class SeasonUiRenderer(
    private val clickAction: (Int) -> Unit
) : BaseRenderer<CardSeasonBinding, SeasonUi>() {

    override fun getLayoutId() = R.layout.card_season

    /**
     * Captured once, from the first button bound, and reused by every later bind of this renderer
     * instance; null until then.
     */
    private var defaultTextColors: ColorStateList? = null

    override fun bindViewHolder(
        vh: BaseViewHolder<CardSeasonBinding>,
        item: SeasonUi
    ) {
        vh.binding.season = item

        vh.binding.seasonButton.clickWithThrottle(3000L) {
            clickAction(item.id)
        }
        // Plain text substitution: "%d" in the resource string is replaced by the season number,
        // e.g. 3; a string without "%d" is shown unchanged.
        vh.binding.seasonButton.text = ResProvider.getString(R.string.season_number).replace(
            "%d",
            item.number.toString()
        )
        // Must run before any setTextColor call here, so the cached value is the untouched default
        // and not red.
        if (defaultTextColors == null) defaultTextColors = vh.binding.seasonButton.textColors
        if (item.isSelected) {
            vh.binding.seasonButton.setTextColor(ResProvider.getColor(R.color._red_))
        } else {
            // Needed because holders are recycled: a view last bound to a selected season would
            // otherwise keep the red text.
            defaultTextColors?.let { vh.binding.seasonButton.setTextColor(it) }
        }
    }
}
