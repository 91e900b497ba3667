/*
 * Passes the repository's top-level category stream through unchanged; as an Observable it can
 * emit again whenever the repository emits.
 */
package pl.draribex.foapp.domain.interactor.ixdador.categories

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.repo.CategoryRepo

class TrackTopLevelCategoryUseCase(
  private val categoryRepo: CategoryRepo
) {

  operator fun invoke(): Observable<List<Category>> = categoryRepo.getTopLevelCategories()
}
