/*
 * Koin recipe for PlaybackSeasonsEpisodeViewModel, whose season-episodes use case is resolved from
 * the current scope by type.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.definition.Definition
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel

internal val PlaybackSeasonsEpisodeViewModelDefinition: Definition<PlaybackSeasonsEpisodeViewModel> = {
    PlaybackSeasonsEpisodeViewModel(
        getSeasonEpisodesUseCase = get(),
    )
}
