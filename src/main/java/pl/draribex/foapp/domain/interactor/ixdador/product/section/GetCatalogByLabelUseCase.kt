/*
 * Exposes the catalog sections for a label and an optional category id as an Observable, passing
 * both straight to the catalog repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.section

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.CatalogRepo

class GetCatalogByLabelUseCase(
        private val sectionRepo: CatalogRepo
) {
    operator fun invoke(label: String, categoryId: String?): Observable<List<Section>> =
            sectionRepo.getCatalog(label, categoryId)
}
