/*
 * Koin recipe for OttPlaybackViewModel, which nests under a PlaybackViewModel passed by the caller
 * and pulls eleven other collaborators from the scope by type.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.definition.Definition
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackViewModel

/**
 * The parent playback view model must be the first resolution parameter, and each get() infers its
 * type from the matching constructor argument.
 */
internal val OttPlaybackViewModelDefinition: Definition<OttPlaybackViewModel> = { (parent: PlaybackViewModel) ->
    OttPlaybackViewModel(
        playbackVM = parent,
        getPlayerConfig = get(),
        getPlayList = get(),
        freewheelClient = get(),
        getSubtitlesSizeUseCase = get(),
        getGdprConsent = get(),
        playableProgrammeDelegate = get(),
        getIxdaDorItemByIdAndTypeUseCase = get(),
        getPlaybackPreviewUseCase = get(),
        getLangsForPlayer = get(),
        setAudioLanguage = get(),
        setSubtitlesLanguage = get(),
    )
}
