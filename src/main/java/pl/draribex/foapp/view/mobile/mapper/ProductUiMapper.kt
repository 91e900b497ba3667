/*
 * Picks the builder for a legacy ProductUi's type and returns its result as an IxdaDorItem. Only
 * VOD, EPISODE, SERIAL and CLIP are handled, and any other type throws NotImplementedError.
 */
package pl.draribex.foapp.view.mobile.mapper

import kotlin.NotImplementedError
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.model.ProductUi

object ProductUiMapper {

    /**
     * JvmStatic lets Java callers use ProductUiMapper.convertLegacyProductToIxdaDorItem without
     * going through INSTANCE.
     */
    @JvmStatic
    fun convertLegacyProductToIxdaDorItem(product: ProductUi): IxdaDorItem {
        // Each branch builds a new item from the product on every call, and nothing is cached
        // between calls.
        return when (product.type) {
            IxdaDorItem.Type.VOD -> VodProductUiMapper.map(product)
            IxdaDorItem.Type.EPISODE -> EpisodeProductUiMapper.map(product)
            IxdaDorItem.Type.SERIAL -> SerialProductUiMapper.map(product)
            IxdaDorItem.Type.CLIP -> ClipProductUiMapper.map(product)
            else -> throw NotImplementedError("${product.type} is no supported by this converter. Add implementation or use other converter")
        }
    }
}
