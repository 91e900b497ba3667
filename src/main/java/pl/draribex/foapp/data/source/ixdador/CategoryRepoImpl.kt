/*
 * Reads categories from the remote service in four ways: top-level categories, subcategories of a
 * parent, categories by label, and a single category by id. Each request runs on the IO scheduler
 * and passes through mapNetworkExceptions. Results are converted with MainCategoryConverter for
 * top-level categories and SubCategoryConverter for the others. getCategoryById is built from the
 * top-level and subcategory calls.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.MainCategoryConverter
import pl.draribex.foapp.data.source.ixdador.converter.SubCategoryConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.repo.CategoryRepo

class CategoryRepoImpl(private val ixdaDorRemoteService: IxdaDorRemoteService) : CategoryRepo {

    /**
     * concat subscribes to the top-level request first and to the subcategory request only after
     * it completes. Both lists are flattened and only items with a matching id are kept. For
     * example, id "5" emits every category with id 5 from either list, which can be none, one or
     * two. The id.toInt() in the argument runs when this method is called, so a non-numeric id
     * throws NumberFormatException before any subscription.
     */
    override fun getCategoryById(id: String): Observable<Category> =
        Observable.concat(
            getTopLevelCategories(),
            getSubCategoriesById(id.toInt())
        )
            .flatMap { Observable.fromIterable(it) }
            .filter { it.id == id.toInt() }

    override fun getTopLevelCategories(): Observable<List<Category>> =
        ixdaDorRemoteService
            .getAllCategories()
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { it.map(MainCategoryConverter::pojoToDomain) }

    override fun getSubCategoriesById(id: Int): Observable<List<Category>> =
        ixdaDorRemoteService
            .getCategories(id)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { it.map(SubCategoryConverter::pojoToDomain) }

    /**
     * Sorting is done on the raw name before conversion. sortedBy is stable, so categories with
     * equal names keep the server's order.
     */
    override fun getCategoriesByLabel(label: String): Observable<List<Category>> =
        ixdaDorRemoteService.getCategoriesByLabel(label)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { rawCategories -> rawCategories.sortedBy { it.name }.map(SubCategoryConverter::pojoToDomain) }
}
