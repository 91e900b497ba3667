/*
 * Loads a catalog screen for a label and an optional category id that setSection pushes into one
 * subject. Two pipelines react to each push: one loads sub-categories and marks the selected one,
 * the other joins the label's catalog sections with an optional all-VODs column section and maps
 * them to UI models. Results replace the contents of observable lists that the screen binds to. A
 * failed request is logged and yields nothing, so later pushes still load. Every subscription goes
 * into the base class's disposables.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetSubCategoriesByLabelUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetVodsByCategoryUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetCatalogByLabelUseCase
import pl.draribex.foapp.domain.model.AllProductsRequest
import pl.draribex.foapp.domain.model.AllProductsSort
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.CategoryUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.util.logOnProdButCrashOnDebug
import pl.draribex.foapp.view.mobile.gui.util.update

class CatalogScreenViewModel constructor(
    app: Application,
    getCatalogByLabel: GetCatalogByLabelUseCase,
    getCategoriesByLabel: GetSubCategoriesByLabelUseCase,
    private val getVods: GetVodsByCategoryUseCase
) : BaseViewModel(app) {

    /**
     * Keeps only the latest Params. Both pipelines subscribe in init, so nothing loads until
     * setSection emits.
     */
    private val catalogParams = BehaviorSubject.create<Params>()
    val sections = ObservableArrayList<EnumRenderableListItem<BaseSectionUi.RenderType>>()
    val categories = ObservableArrayList<CategoryUi>()
    val selectedCategory = ObservableField<CategoryUi>()

    init {
        initCategories(getCategoriesByLabel)
        initSections(getCatalogByLabel)
    }

    private fun initSections(getCatalogByLabel: GetCatalogByLabelUseCase) {
        // switchMap drops an in-flight load when new params arrive, so an older label's sections
        // never overwrite newer ones. zip emits only once both sources have produced a list. The
        // inner onErrorResumeNext keeps the outer subscription alive.
        catalogParams.switchMap { params ->
            Observable.zip(
                getCatalogByLabel(params.label, params.categoryId),
                getAllOtherVodsSections(params),
                BiFunction { a: List<Section>, b: List<Section> -> (a + b) to params.label }
            ).doOnError { logOnProdButCrashOnDebug(it) }
                .onErrorResumeNext(Observable.empty<Pair<List<Section>, String>>())
        }.map { (list, label) -> list.map { section -> SectionUi(section, label) } }
            .subscribe(
                { sections.update(it) },
                { logOnProdButCrashOnDebug(it) }
            )
            .addTo(disposables)
    }

    // Without a category there is no extra section; otherwise all VODs of the category form one column section.
    private fun getAllOtherVodsSections(params: Params): Observable<List<Section>> {
        // A null, empty or blank id all give an immediate empty list, so zip is never left waiting
        // on this side.
        return if (params.categoryId.isNullOrBlank())
            Observable.just(emptyList())
        else getVods(
            AllProductsRequest(
                categoryName = "ALL",
                categoryLabel = params.label,
                categoryId = params.categoryId ?: "",
                firstResult = 0,
                maxResults = 100,
                sort = AllProductsSort.AZ,
            )
        ).map {
            // Wraps the category's products, at most 100, sorted A–Z from index 0, in one
            // synthetic section with id 0 and no title. Its time range is open at both ends and
            // hasMoreItems is false, so nothing pages further.
            listOf(
                Section(
                    id = 0,
                    title = "",
                    since = zonedDateTimeMIN,
                    till = zonedDateTimeMAX,
                    items = it.allProducts,
                    layoutType = Section.LayoutType.COLUMNS,
                    urlApp = Deeplink.Unknown,
                    contentType = Section.ContentType.APP_INTERNAL,
                    hasMoreItems = false,
                )
            )
        }
    }

    private fun initCategories(getCategoriesByLabel: GetSubCategoriesByLabelUseCase) {
        // isSelected compares against the latest params at mapping time; only the latest
        // request's result is mapped.
        catalogParams.switchMap {
            // An error ends only this inner request and emits nothing, so the old category list
            // stays shown.
            getCategoriesByLabel(it.label).doOnError { logOnProdButCrashOnDebug(it) }
                .onErrorResumeNext(Observable.empty<List<Category>>())
        }
            .map { it.map { category -> CategoryUi(category).apply { isSelected = this.id == catalogParams.value?.categoryId } } }
            .doAfterNext {
                // This runs after the subscriber's update, so observers of selectedCategory
                // already see the new list. If no id matched, for example with a null categoryId,
                // the no-selection placeholder is set.
                selectedCategory.set(it.find { it.isSelected } ?: CategoryUi.getNoSelectedCategory(getApplication()))
            }
            .subscribe(
                { categories.update(it) },
                { logOnProdButCrashOnDebug(it) }
            )
            .addTo(disposables)
    }

    /**
     * For example, ("movies") loads categories and sections with no extra column, while ("movies",
     * "42") also adds the VOD column and marks category 42 as selected. Repeating the same values
     * reloads everything, because the subject does not filter duplicates.
     */
    fun setSection(label: String, categoryId: String? = null) {
        catalogParams.onNext(Params(label, categoryId))
    }

    /**
     * Null until categories have loaded, or when no category matched.
     */
    fun getCurrentCategory() = categories.find { it.isSelected }

    private data class Params(val label: String, val categoryId: String? = null)
}
