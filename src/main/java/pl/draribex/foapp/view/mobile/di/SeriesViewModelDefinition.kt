/*
 * Koin recipe for SeriesViewModel, resolving its seasons-with-episodes and episode-by-id use cases
 * from the current scope by type.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.definition.Definition
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.SeriesViewModel

internal val SeriesViewModelDefinition: Definition<SeriesViewModel> = {
    SeriesViewModel(
        getSeasonsAndCurrentSeasonEpisodesUseCase = get(),
        getEpisodeByIdUseCase = get(),
    )
}
