/*
 * Loads catalog sections for a label, optionally narrowed by a nullable category id, as an
 * Observable.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section

interface CatalogRepo {

    fun getCatalog(label: String, categoryId: String?): Observable<List<Section>>
}
