/*
 * Creates a PingVideoSessionUseCase, pulling its single constructor dependency from the Koin
 * scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.PingVideoSessionUseCase

object PingVideoSessionUseCaseFactory : (Scope, DefinitionParameters) -> PingVideoSessionUseCase {

    /**
     * with(scope) routes get() to the scope, which infers the type from the constructor;
     * parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = with(scope) {
        PingVideoSessionUseCase(
            get()
        )
    }
}
