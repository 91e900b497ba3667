/*
 * Wraps a Banner as a SectionItemUi for list rendering and keeps the banner's deeplink with it.
 * The secondary constructor maps the banner's cover, vertical cover and logo URIs onto the wide,
 * poster and square images. itemCallback gives the list a shared DiffUtil callback that matches
 * rows by id and redraws a row when any constructor field differs.
 */
package pl.draribex.foapp.view.mobile.gui.model.item

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Banner

data class BannerItemUi(
    override val id: Int,
    override val type: IxdaDorItem.Type,
    override val title: String,
    override val wideImage: String,
    override val posterImage: String,
    override val squareImage: String,
    val urlApp: Deeplink,
) : SectionItemUi {

    constructor(item: Banner) : this(
        item.id,
        item.type,
        item.title,
        item.coverImageUri,
        item.verticalCoverImageUri,
        item.logoImageUri,
        item.urlApp
    )

    /**
     * Every instance returns the same companion object, so no callback is created per item.
     */
    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BannerItemUi>() {

            override fun areItemsTheSame(oldItem: BannerItemUi, newItem: BannerItemUi): Boolean =
                oldItem.id == newItem.id

            // Data class equality covers urlApp too, so a changed deeplink alone marks the row as
            // changed.
            override fun areContentsTheSame(oldItem: BannerItemUi, newItem: BannerItemUi): Boolean =
                oldItem == newItem
        }
    }
}
