/*
 * Builds a GetProgrammesForOttLiveUseCase whose single dependency comes from the Koin scope passed
 * in.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.live.GetProgrammesForOttLiveUseCase

object GetProgrammesForOttLiveUseCaseFactory : (Scope, DefinitionParameters) -> GetProgrammesForOttLiveUseCase {

    /**
     * Matches the shape of a Koin definition; the parameters argument is accepted but not read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = with(scope) {
        GetProgrammesForOttLiveUseCase(
            get()
        )
    }
}
