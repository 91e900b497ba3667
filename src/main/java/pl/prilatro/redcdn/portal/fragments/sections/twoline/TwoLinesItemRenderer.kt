/*
 * Binds one TwoLinesListItem into a two_line_item view for a recycler list. The item goes into the
 * binding, a row click calls the constructor callback with that item, and the badge view is set up
 * from the item's badge.
 */
package pl.prilatro.redcdn.portal.fragments.sections.twoline

import androidx.core.view.isVisible
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.gui.views.BadgeView
import pl.prilatro.redcdn.portal.R
import pl.prilatro.redcdn.portal.databinding.TwoLineItemBinding
import pl.prilatro.redcdn.portal.models.ProductBadge

class TwoLinesItemRenderer(
    private val click: (TwoLinesListItem) -> Unit
): BaseRenderer<TwoLineItemBinding, TwoLinesListItem>() {
    override fun bindViewHolder(vh: BaseViewHolder<TwoLineItemBinding>, item: TwoLinesListItem) {
        vh.binding.item = item
        vh.binding.root.setOnClickListener { click(item) }
        vh.binding.badgeView.apply {
            // The badge is hidden for ProductBadge.EMPTY but still set up every time, so a reused
            // holder does not keep an earlier item's badge colour or label.
            isVisible = item.badge != ProductBadge.EMPTY
            setupBadge(
                item.badge.getBackgroundColor(),
                ResProvider.getString(item.badge.name),
                BadgeView.BadgeType.TILE,
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.two_line_item
    }
}
