/*
 * Loads a category's video catalog page by page into an observable list for the UI.
 * fetchItemsByCategory switches the fetching flag off before each request, so overlapping calls
 * are ignored. It appends each received page to items and switches the flag back on only while
 * more results remain or after a failure.
 */
package pl.prilatro.redcdn.portal.ui.vod

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.interactor.ixdador.product.GetVodsByCategoryUseCase
import pl.draribex.foapp.domain.model.AllProductsRequest
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import timber.log.Timber

class CatalogViewModel(
    private val getVodsByCategoryUseCase: GetVodsByCategoryUseCase,
) : BaseViewModel() {
    val items = ObservableArrayList<RenderableListItem>()
    private val fetchingAvailable = ObservableBoolean(true)

    /**
     * The page number scales by PAGE_COUNT: page 2 passes 100 and then 50 to the request.
     */
    fun fetchItemsByCategory(categoryId: Int, page: Int) {
        if (isFetchingAvailable) {
            requestUnavailable()

            getVodsByCategoryUseCase(
                AllProductsRequest(
                    "",
                    "",
                    categoryId.toString(),
                    page * PAGE_COUNT,
                    PAGE_COUNT,
                    null,
                ),
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val movies = GenericMediaItemUi.from(response.allProducts)
                        // observeOn puts this callback on the main thread, so the bound list is
                        // changed there.
                        items.addAll(movies)

                        // With a reported total of 120, the flag stays on after 100 items and
                        // turns off at 120. It also turns off after any empty page.
                        if (response.allProductsCount > items.size && movies.isNotEmpty()) requestExecuted()
                        else requestUnavailable()
                    },
                    {
                        // Re-enabling after an error lets the same page be requested again.
                        requestExecuted()
                        Timber.e(it)
                    },
                )
                .addTo(disposables)
        }
    }

    private fun requestUnavailable() = fetchingAvailable.set(false)

    private fun requestExecuted() = fetchingAvailable.set(true)

    val isFetchingAvailable get() = fetchingAvailable.get()

    companion object{
        const val PAGE_COUNT = 50
    }
}
