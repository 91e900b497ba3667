/*
 * Converts domain clips into clip UI models with ClipUi.from, as a Kotlin function.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.view.mobile.gui.model.ClipUi

internal object VodClipsMapper : (List<Clip>) -> List<ClipUi> {
    override fun invoke(t: List<Clip>) = ClipUi.from(t)
}
