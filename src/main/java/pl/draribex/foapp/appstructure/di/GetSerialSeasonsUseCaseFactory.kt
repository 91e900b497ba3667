/*
 * Builds a GetSerialSeasonsUseCase, resolving its single dependency from the provided Koin scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase

object GetSerialSeasonsUseCaseFactory : (Scope, DefinitionParameters) -> GetSerialSeasonsUseCase {

    /**
     * Only the scope is consulted; get() picks its type from the constructor parameter it fills.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = with(scope) {
        GetSerialSeasonsUseCase(
            get()
        )
    }
}
