/*
 * Produces a GetEpisodeByIdUseCase, supplying its single dependency through a Koin scope lookup.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetEpisodeByIdUseCase

object GetEpisodeByIdUseCaseFactory : (Scope, DefinitionParameters) -> GetEpisodeByIdUseCase {

    /**
     * No definition parameters are read; the one get() is resolved purely by the expected
     * constructor type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = with(scope) {
        GetEpisodeByIdUseCase(
            get()
        )
    }
}
