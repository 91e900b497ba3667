package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.TrackRatingActiveUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

internal object TrackRatingActiveUseCaseProvider : (Scope, DefinitionParameters) -> TrackRatingActiveUseCase {
    /**
     * Resolves IxdaDorRepo from the scope. TrackRatingVisibilityUseCase in turn gets this use
     * case from Koin.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackRatingActiveUseCase = TrackRatingActiveUseCase(
        scope.get<IxdaDorRepo>()
    )
}
