/*
 * Creates a LogoutUserUseCase for Koin and hands it the IxdaDorRepo resolved from the scope passed
 * to invoke.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LogoutUserUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Needs only IxdaDorRepo, and ignores the DefinitionParameters argument entirely.
 */
internal object LogoutUserUseCaseFactory : Function2<Scope, DefinitionParameters, LogoutUserUseCase> {
    /**
     * If the scope has no IxdaDorRepo definition, Koin throws and no use case is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LogoutUserUseCase = LogoutUserUseCase(
        scope.get<IxdaDorRepo>()
    )
}
