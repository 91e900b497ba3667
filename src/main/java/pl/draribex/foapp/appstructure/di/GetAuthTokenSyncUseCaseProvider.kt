package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthTokenSyncUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

internal object GetAuthTokenSyncUseCaseProvider : (Scope, DefinitionParameters) -> GetAuthTokenSyncUseCase {
    /**
     * Ignores the definition parameters. The only dependency, IxdaDorRepo, comes from the
     * requesting scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAuthTokenSyncUseCase =
        GetAuthTokenSyncUseCase(
            scope.get<IxdaDorRepo>()
        )
}
