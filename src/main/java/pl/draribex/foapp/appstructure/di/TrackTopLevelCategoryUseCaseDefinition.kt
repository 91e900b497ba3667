/*
 * Supplies Koin with a factory that builds TrackTopLevelCategoryUseCase from the scope's
 * CategoryRepo.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.categories.TrackTopLevelCategoryUseCase
import pl.draribex.foapp.domain.repo.CategoryRepo

internal object TrackTopLevelCategoryUseCaseDefinition : Function2<Scope, DefinitionParameters,
    TrackTopLevelCategoryUseCase> {
  override fun invoke(scope: Scope, it: DefinitionParameters): TrackTopLevelCategoryUseCase {
    // The same CategoryRepo lookup feeds GetSubCategoriesByIdUseCase, so both use cases get
    // whatever CategoryRepo instance the binding yields.
    return TrackTopLevelCategoryUseCase(scope.get<CategoryRepo>())
  }
}
