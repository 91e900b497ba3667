/*
 * Supplies GetVodsByCategoryUseCase to Koin by resolving its constructor dependency from the
 * calling scope; the DefinitionParameters argument is ignored.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetVodsByCategoryUseCase

internal object GetVodsByCategoryUseCaseFactory :
  (Scope, DefinitionParameters) -> GetVodsByCategoryUseCase {
  override fun invoke(scope: Scope, it: DefinitionParameters) =
    GetVodsByCategoryUseCase(scope.get())
}
