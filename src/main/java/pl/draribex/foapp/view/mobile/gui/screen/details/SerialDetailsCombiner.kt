/*
 * Joins three inputs, namely clip UI models, recommended media items and the season row, into one
 * Triple in that same order. A single subscriber can then receive all parts of the series details
 * as one value.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Function3
import pl.draribex.foapp.view.mobile.gui.model.ClipUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi

internal object SerialDetailsCombiner :
        Function3<List<ClipUi>, List<GenericMediaItemUi>, SeasonRowUi, Triple<List<ClipUi>, List<GenericMediaItemUi>, SeasonRowUi>> {

    override fun apply(clips: List<ClipUi>, items: List<GenericMediaItemUi>, seasonRow: SeasonRowUi) = Triple(clips, items, seasonRow)
}
