/*
 * Fetches categories as Observable streams by id, by label or at top level. The single lookup
 * takes a String id, while the sub-category lookup takes an Int id.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Category

interface CategoryRepo {
    fun getCategoryById(id: String): Observable<Category>

    fun getTopLevelCategories(): Observable<List<Category>>

    fun getSubCategoriesById(id: Int): Observable<List<Category>>

    fun getCategoriesByLabel(label: String): Observable<List<Category>>
}
