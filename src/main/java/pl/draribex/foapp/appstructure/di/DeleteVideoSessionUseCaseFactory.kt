/*
 * Builds a DeleteVideoSessionUseCase for Koin, resolving its single constructor dependency from
 * the given scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.DeleteVideoSessionUseCase

object DeleteVideoSessionUseCaseFactory : (Scope, DefinitionParameters) -> DeleteVideoSessionUseCase {

    /**
     * Inside with(scope), get() resolves the argument by its parameter type; the definition
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = with(scope) {
        DeleteVideoSessionUseCase(
            get()
        )
    }
}
