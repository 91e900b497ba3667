/*
 * Turns domain seasons into tab items in the same order, marking selected each season whose id
 * equals selectedSeasonId.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.mapper

import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem

object SeasonTabItemMapper {
    fun map(seasons: List<Season>, selectedSeasonId: Int): List<SeasonTabItem> {
        // An id that matches no season leaves every tab unselected.
        return seasons.map { season ->
            SeasonTabItem(season.id, season.number, selectedSeasonId == season.id)
        }
    }
}
