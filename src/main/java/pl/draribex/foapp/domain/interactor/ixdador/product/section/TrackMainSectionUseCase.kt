/*
 * Returns the main-sections stream straight from the section repository, with no filtering or
 * mapping of its own.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.section

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.SectionRepo

class TrackMainSectionUseCase(
        val repo: SectionRepo
) {
    operator fun invoke(): Observable<List<Section>> =
            repo.getMainSections()
}
