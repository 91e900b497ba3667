/*
 * Creates a GetSectionByLabelUseCase with its sole constructor argument looked up in the Koin
 * scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionByLabelUseCase

object GetSectionByLabelUseCaseFactory : (Scope, DefinitionParameters) -> GetSectionByLabelUseCase {

    /**
     * The definition parameters are ignored; the scope alone supplies the dependency through a
     * type-inferred get().
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = with(scope) {
        GetSectionByLabelUseCase(
            get()
        )
    }
}
