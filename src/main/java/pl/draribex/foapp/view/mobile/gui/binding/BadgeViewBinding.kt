/*
 * Data binding adapter that hands a product badge's color and label to BadgeView, always in the
 * tile badge style.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import androidx.databinding.BindingAdapter
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel
import pl.draribex.foapp.view.mobile.gui.views.BadgeView

object BadgeViewBinding {

    @JvmStatic
    @BindingAdapter("bindBadge")
    fun bindBadge(view: BadgeView, badgeModel: ProductBadgeUiModel) {
        view.setupBadge(badgeModel.color, badgeModel.label, BadgeView.BadgeType.TILE)
    }
}
