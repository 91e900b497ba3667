/*
 * Pairs clip UI models with recommended media items, clips first, so that two streams of VOD
 * details arrive at the subscriber as one value.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.BiFunction
import pl.draribex.foapp.view.mobile.gui.model.ClipUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi

internal object VodDetailsZipper :
        BiFunction<List<ClipUi>, List<GenericMediaItemUi>, Pair<List<ClipUi>, List<GenericMediaItemUi>>> {
    override fun apply(clips: List<ClipUi>, recommendations: List<GenericMediaItemUi>) = Pair<List<ClipUi>, List<GenericMediaItemUi>>(clips, recommendations)
}
