/*
 * Builds list-ready media items from MediaDescriptionItem data. Besides the shared MediaItemUi
 * fields, each item gets a production year, a main category label, a badge and a subtitle that
 * depends on the product type. The companion's from functions convert single items or lists, and
 * the DiffUtil callback matches rows by id, then compares them with full data class equality.
 */
package pl.draribex.foapp.view.mobile.gui.model.item

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel
import pl.draribex.foapp.view.mobile.gui.util.BadgeUtils
import pl.draribex.foapp.view.mobile.gui.util.createSubtitleByProductType

/**
 * The shared fields are overridden here and also passed to MediaItemUi, so the base class and this
 * class hold the same values.
 */
data class GenericMediaItemUi(
    override val id: Int,
    override val title: String,
    override val wideImage: String,
    override val posterImage: String,
    override val squareImage: String,
    val productionYear: Int,
    override val type: IxdaDorItem.Type = IxdaDorItem.Type.NOT_KNOWN,
    val categoryLabel: String = "",
    val badge: ProductBadgeUiModel = ProductBadgeUiModel.EMPTY,
    val subtitleInfo: String,
) : MediaItemUi(id, type, title, wideImage, posterImage, squareImage) {

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GenericMediaItemUi>() {

            override fun areItemsTheSame(oldItem: GenericMediaItemUi, newItem: GenericMediaItemUi): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: GenericMediaItemUi, newItem: GenericMediaItemUi): Boolean =
                oldItem == newItem
        }

        /**
         * Cover maps to the wide image, vertical cover to the poster and logo to the square image.
         * A new BadgeUtils is created for each converted item.
         */
        fun from(item: MediaDescriptionItem): GenericMediaItemUi =
            GenericMediaItemUi(
                item.id,
                item.title,
                item.coverImageUri,
                item.verticalCoverImageUri,
                item.logoImageUri,
                item.year,
                item.type,
                item.mainCategory.label,
                BadgeUtils().createBadgeForProduct(item),
                item.createSubtitleByProductType()
            )

        /**
         * This needs a distinct name. Under JVM erasure, a from(List) overload would clash with
         * from(List<IxdaDorItem>).
         */
        fun fromMediaDescriptionItems(items: List<MediaDescriptionItem>): List<GenericMediaItemUi> =
            items.map { from(it) }

        /**
         * Items that are not MediaDescriptionItem are skipped rather than failing. A list of three
         * where one item has another type gives two UI items, and an empty list gives an empty
         * list.
         */
        fun from(items: List<IxdaDorItem>): List<GenericMediaItemUi> =
            items
                .filterIsInstance<MediaDescriptionItem>()
                .map { from(it) }
    }
}
