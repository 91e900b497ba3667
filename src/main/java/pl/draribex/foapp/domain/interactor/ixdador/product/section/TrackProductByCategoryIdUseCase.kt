/*
 * Resolves a category by id, then streams the sections whose label matches that category's label.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.section

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.CategoryRepo
import pl.draribex.foapp.domain.repo.SectionRepo

class TrackProductByCategoryIdUseCase(
        private val categoryRepo: CategoryRepo,
        private val sectionRepo: SectionRepo
) {
    operator fun invoke(id: String): Observable<List<Section>> {
        // flatMap starts a new section lookup for each category emission and merges their results
        // rather than cancelling earlier ones.
        return categoryRepo.getCategoryById(id).flatMap { category ->
            sectionRepo.getSectionsByLabel(category.label)
        }
    }
}
