/*
 * Koin definition for the standard-method login use case, taking the same IxdaDorRepo type as the
 * external-token login, adult-PIN and badge-info definitions.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds LoginUserUsingStandardMethodUseCase on each invocation from the IxdaDorRepo visible in
 * this scope.
 */
internal object LoginUserUsingStandardMethodUseCaseDefinition : Function2<Scope, DefinitionParameters, LoginUserUsingStandardMethodUseCase> {
    /**
     * Only the scope's registration chooses the repo; lookup parameters cannot override it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LoginUserUsingStandardMethodUseCase(
        scope.get<IxdaDorRepo>(),
    )
}
