package pl.draribex.foapp.view.mobile.di

import org.koin.core.definition.Definition
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackViewModel

/**
 * Needs the parent PlaybackViewModel as the first parameter. Every other dependency, including
 * freewheelClient and playableProgrammeDelegate, is resolved by type, so each needs a binding.
 */
internal val OttPlaybackViewModelDefinition: Definition<OttPlaybackViewModel> = { (parent: PlaybackViewModel) ->
    OttPlaybackViewModel(
        parentViewModel = parent,
        getPlayerConfigUseCase = get(),
        getPlayListUseCase = get(),
        freewheelClient = get(),
        getSubtitlesSizeUseCase = get(),
        getGdprConsentUseCase = get(),
        playableProgrammeDelegate = get(),
        getIxdaDorItemByIdAndTypeUseCase = get(),
        getPlaybackPreviewUseCase = get(),
        getLangsForPlayerUseCase = get(),
        setAudioLanguageUseCase = get(),
        setSubtitlesLanguageUseCase = get(),
    )
}
