/*
 * Produces a GetSeasonEpisodesUseCase, taking its one collaborator from the Koin scope at creation
 * time.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase

object GetSeasonEpisodesUseCaseFactory : (Scope, DefinitionParameters) -> GetSeasonEpisodesUseCase {

    /**
     * get() inside with(scope) resolves by the constructor's parameter type, throwing if none is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = with(scope) {
        GetSeasonEpisodesUseCase(
            get()
        )
    }
}
