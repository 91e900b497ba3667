/*
 * Streams the sections that carry a given label by handing the label unchanged to the section
 * repository's label lookup.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.section

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.SectionRepo

class GetSectionByLabelUseCase(
    private val sectionRepo: SectionRepo
) {
    operator fun invoke(label: String): Observable<List<Section>> =
        sectionRepo.getSectionsByLabel(label)
}
