/*
 * Holds the six SectionItemUi fields for media items, copying them from constructor arguments into
 * properties. The secondary constructor fills them from a MediaDescriptionItem, using the same
 * cover, vertical cover and logo mapping as the other item models.
 */
package pl.draribex.foapp.view.mobile.gui.model.item

import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

abstract class MediaItemUi(
    idItem: Int,
    typeItem: IxdaDorItem.Type,
    titleItem: String,
    wideImageItem: String,
    posterImageItem: String,
    squareImageItem: String
) : SectionItemUi {

    constructor(item: MediaDescriptionItem) : this(
        item.id,
        item.type,
        item.title,
        item.coverImageUri,
        item.verticalCoverImageUri,
        item.logoImageUri
    )

    override val id: Int = idItem
    override val type: IxdaDorItem.Type = typeItem
    override val title: String = titleItem
    override val wideImage: String = wideImageItem
    override val posterImage: String = posterImageItem
    override val squareImage: String = squareImageItem
}
