package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.HttpSessionKeeperUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

internal object HttpSessionKeeperUseCaseProvider : (Scope, DefinitionParameters) -> HttpSessionKeeperUseCase {
    /**
     * Parameters go unused. IxdaDorRepo must be resolvable in the given scope, or this call
     * throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HttpSessionKeeperUseCase = HttpSessionKeeperUseCase(
        scope.get<IxdaDorRepo>()
    )
}
