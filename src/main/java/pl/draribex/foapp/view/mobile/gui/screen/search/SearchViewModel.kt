/*
 * Works in two calls, with fetchSearchDocument first and then
 * startObservingSearchQueryTextChanged. Text from the SearchView callbacks flows through a
 * BehaviorSubject. It is trimmed, debounced and deduplicated, and switchMap drops an older query's
 * request when a newer query arrives. Each result is split by item type into the stored sections
 * and published through observable fields for the layout. Both subscriptions join the shared
 * disposables.
 */
package pl.draribex.foapp.view.mobile.gui.screen.search

import androidx.appcompat.widget.SearchView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.livedata.postEvent
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetAllSearchItemsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchDocumentUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.model.search.SearchSectionItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import java.util.concurrent.TimeUnit

/**
 * Search screen state. The search document gives the result sections (name and item type); the
 * query typed in the SearchView is sent to the backend and the results are grouped into those
 * sections, in the document's order.
 */
class SearchViewModel(
    private val getAllSearchItems: GetAllSearchItemsUseCase,
    private val getSearchDocument: GetSearchDocumentUseCase,
    @Suppress("unused") private val reportShowAppView: ReportShowAppViewUseCase
) : BaseViewModel(), SearchView.OnQueryTextListener {

    /**
     * Starts on the tip text, and onSearchResult later sets it to the tip, the no-results text or
     * null.
     */
    val tipForUserTextObservable = ObservableField<String>(ResProvider.getString(R.string.search_tip))
    val showSearchProgress = ObservableBoolean(false)
    val showInitialProgress = ObservableBoolean(false)
    val itemsObservable = ObservableArrayList<SectionUi>()
    val fetchDocumentSuccessEvent = SingleLiveEvent<Unit>()

    private var searchSections: List<SearchSectionItem> = emptyList()
    /**
     * The default "" means the first query the pipeline sees is empty, so it publishes the empty
     * state with the tip.
     */
    private val queryTextChanges = BehaviorSubject.createDefault("")
    /**
     * Kept outside disposables so the guard in startObservingSearchQueryTextChanged can tell
     * whether observation is still live.
     */
    private var queryObserving: Disposable? = null

    fun fetchSearchDocument() {
        // doFinally turns the flag off after success and after error alike.
        showInitialProgress.set(true)
        getSearchDocument()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { showInitialProgress.set(false) }
            .subscribe({
                // Replacing the sections affects only later results, and rows already shown keep
                // their old grouping.
                searchSections = it
                fetchDocumentSuccessEvent.postEvent()
            }, {
                errorLiveData.postValue(it)
            })
            .addTo(disposables)
    }

    /**
     * Starts searching for the query text; called once the search document is known. A second
     * call while already observing does nothing.
     */
    fun startObservingSearchQueryTextChanged() {
        // Subscribes again when the subscription is null or already disposed, for example after
        // the shared disposables were cleared.
        if (queryObserving?.isDisposed == false) return
        queryObserving = queryTextChanges
            .map { it.trim() }
            .debounce(QUERY_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { showSearchProgress.set(it.isNotEmpty()) }
            .switchMap { query ->
                if (query.isEmpty()) {
                    // An empty query skips the backend and yields a wrapper that holds only the
                    // query.
                    Observable.just(SearchResultWrapper(query))
                } else {
                    // onErrorReturn turns a failure into a wrapper rather than an error signal, so
                    // the outer stream stays alive for later queries.
                    getAllSearchItems(query)
                        .subscribeOn(Schedulers.io())
                        .map { SearchResultWrapper(query, it) }
                        .onErrorReturn { SearchResultWrapper(query, throwable = it) }
                        .toObservable()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSearchResult)
            .addTo(disposables)
    }

    /**
     * Returns false so the SearchView keeps its default submit handling, while the text takes the
     * same path as typing.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        queryTextChanges.onNext(query ?: "")
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        queryTextChanges.onNext(newText ?: "")
        return true
    }

    private fun onSearchResult(result: SearchResultWrapper) {
        // Progress turns off for every result, including failed ones.
        showSearchProgress.set(false)
        result.throwable?.let { errorLiveData.postValue(it) }
        // index is the section's position in the document, so positions stay stable when sections
        // are dropped. For a document [A, B, C] with results only of B's and C's types, the output
        // holds sections 1 and 2.
        val sections = searchSections.mapIndexedNotNull { index, section ->
            val items = GenericMediaItemUi.from(result.results.filter { it.type == section.type })
            if (items.isEmpty()) null
            else SectionUi(index, section.name, Section.ContentType.STATIC, Section.LayoutType.ONE_LINE, items)
        }
        itemsObservable.clear()
        itemsObservable.addAll(sections)
        tipForUserTextObservable.set(
            when {
                result.query.isEmpty() -> ResProvider.getString(R.string.search_tip)
                // After an error the text becomes null, because the error itself goes to
                // errorLiveData.
                sections.isEmpty() && result.throwable == null -> ResProvider.getString(R.string.search_no_results)
                else -> null
            }
        )
    }

    companion object {
        /**
         * Each keystroke within 400 ms of the previous one restarts the wait, so only a pause
         * sends a query.
         */
        private const val QUERY_DEBOUNCE_MS = 400L
    }
}
