/*
 * Converts recommended domain items to generic media item UI models; it does the same as
 * SerialRecommendationsMapper but is a separate object.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi

internal object VodRecommendationsMapper : (List<IxdaDorItem>) -> List<GenericMediaItemUi> {
    override fun invoke(t: List<IxdaDorItem>) = GenericMediaItemUi.from(t)
}
