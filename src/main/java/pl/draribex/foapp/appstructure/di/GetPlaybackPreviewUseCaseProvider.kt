package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlaybackPreviewUseCase
import pl.draribex.foapp.domain.repo.PlaybackRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

internal object GetPlaybackPreviewUseCaseProvider : (Scope, DefinitionParameters) -> GetPlaybackPreviewUseCase {
    /**
     * The definition parameters are unused. Every dependency comes from the scope, PlaybackRepo
     * first and IxdaDorRepo second.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPlaybackPreviewUseCase = GetPlaybackPreviewUseCase(
        scope.get<PlaybackRepo>(),
        scope.get<IxdaDorRepo>(),
    )
}
