/*
 * Maps domain seasons to UI seasons, passing along whether season numbers are shown and which
 * season id is selected; SeasonUi.from does the conversion itself.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Function
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi

internal class SeasonsMapper(private val showSeasonNumber: Boolean, private val selectedSeasonId: Int) : Function<List<Season>, List<SeasonUi>> {
    override fun apply(t: List<Season>) = SeasonUi.from(t, showSeasonNumber, selectedSeasonId)
}
