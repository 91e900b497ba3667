/*
 * Koin definition that builds GetSubCategoriesByLabelUseCase around the CategoryRepo resolved from
 * the calling scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetSubCategoriesByLabelUseCase
import pl.draribex.foapp.domain.repo.CategoryRepo

internal object GetSubCategoriesByLabelUseCaseDefinition : Function2<Scope, DefinitionParameters, GetSubCategoriesByLabelUseCase> {
    /**
     * Koin throws during resolution if no CategoryRepo definition is reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetSubCategoriesByLabelUseCase(scope.get<CategoryRepo>())
}
