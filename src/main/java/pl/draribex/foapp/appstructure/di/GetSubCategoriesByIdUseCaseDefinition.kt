/*
 * Registers with Koin how to build GetSubCategoriesByIdUseCase from the scope's CategoryRepo.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetSubCategoriesByIdUseCase
import pl.draribex.foapp.domain.repo.CategoryRepo

internal object GetSubCategoriesByIdUseCaseDefinition : Function2<Scope, DefinitionParameters,
    GetSubCategoriesByIdUseCase> {
  override fun invoke(scope: Scope, it: DefinitionParameters): GetSubCategoriesByIdUseCase {
    // CategoryRepo is the only dependency, and whichever CategoryRepo binding the scope can see is
    // the one used.
    return GetSubCategoriesByIdUseCase(scope.get<CategoryRepo>())
  }
}
