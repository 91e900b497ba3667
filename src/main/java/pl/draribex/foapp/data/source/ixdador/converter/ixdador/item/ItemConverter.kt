/*
 * Maps an item pojo to a domain Item, using IxdaDorItem.NO_ID when the id is null.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.ItemPojo
import pl.draribex.foapp.domain.model.Item
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

object ItemConverter : Converter<Nothing, ItemPojo, Item> {
    /**
     * The type is always delegated to IxdaDorItemTypeConverter, even when it is null in the pojo.
     */
    override fun pojoToDomain(pojoModel: ItemPojo) = Item(
        id = pojoModel.id ?: IxdaDorItem.NO_ID,
        type = IxdaDorItemTypeConverter.pojoToDomain(pojoModel.type)
    )
}
