/*
 * Koin recipe for PlaybackControlsViewModel.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.definition.Definition
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackControlsViewModel

/**
 * It takes no dependencies, so nothing is resolved from the scope or parameters.
 */
internal val PlaybackControlsViewModelDefinition: Definition<PlaybackControlsViewModel> = {
    PlaybackControlsViewModel()
}
