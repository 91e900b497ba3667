/*
 * Creates a GetCatalogByLabelUseCase whose only constructor argument is fetched from the Koin
 * scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetCatalogByLabelUseCase

object GetCatalogByLabelUseCaseFactory : (Scope, DefinitionParameters) -> GetCatalogByLabelUseCase {

    /**
     * with(scope) lets the bare get() run against the scope, picking the type from the constructor
     * parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = with(scope) {
        GetCatalogByLabelUseCase(
            get()
        )
    }
}
