/*
 * Builds a GetIxdaDorItemByIdAndTypeUseCase by resolving its single required collaborator from the
 * Koin scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase

object GetIxdaDorItemByIdAndTypeUseCaseFactory : (Scope, DefinitionParameters) -> GetIxdaDorItemByIdAndTypeUseCase {

    /**
     * Behaves as a function taking a scope and parameters; only the scope is used, via get()
     * inside with.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = with(scope) {
        GetIxdaDorItemByIdAndTypeUseCase(
            get()
        )
    }
}
