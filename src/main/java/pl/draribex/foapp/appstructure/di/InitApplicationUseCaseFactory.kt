/*
 * Builds an InitApplicationUseCase, the widest factory here, resolving nine constructor
 * dependencies from one Koin scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.InitApplicationUseCase

object InitApplicationUseCaseFactory : (Scope, DefinitionParameters) -> InitApplicationUseCase {

    /**
     * Every get() is resolved by its parameter's type in order, so each of the nine must have a
     * matching definition in the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = with(scope) {
        InitApplicationUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
