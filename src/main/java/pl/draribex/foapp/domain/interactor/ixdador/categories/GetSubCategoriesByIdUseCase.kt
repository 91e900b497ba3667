/*
 * Turns the repository's subcategory stream for an id into a Single; singleOrError fails if that
 * stream is empty or emits more than one list.
 */
package pl.draribex.foapp.domain.interactor.ixdador.categories

import io.reactivex.Single
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.repo.CategoryRepo

class GetSubCategoriesByIdUseCase(
  private val repo: CategoryRepo
) {

  operator fun invoke(id: Int): Single<List<Category>> = repo.getSubCategoriesById(id)
      .singleOrError()
}
