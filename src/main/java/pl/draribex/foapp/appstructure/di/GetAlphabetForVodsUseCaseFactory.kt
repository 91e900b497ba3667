/*
 * Builds a GetAlphabetForVodsUseCase for Koin by pulling its one dependency out of the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetAlphabetForVodsUseCase

object GetAlphabetForVodsUseCaseFactory : (Scope, DefinitionParameters) -> GetAlphabetForVodsUseCase {

    /**
     * The call parameters go unused; get() infers the wanted type from the constructor and fails
     * if nothing matches.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = with(scope) {
        GetAlphabetForVodsUseCase(
            get()
        )
    }
}
