/*
 * Exposes the repository's stream of categories for a label unchanged, so every list the
 * repository emits reaches the subscriber.
 */
package pl.draribex.foapp.domain.interactor.ixdador.categories

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.repo.CategoryRepo

class GetSubCategoriesByLabelUseCase(
  private val categoryRepo: CategoryRepo
) {

  operator fun invoke(label: String): Observable<List<Category>> = categoryRepo.getCategoriesByLabel(label)
}
