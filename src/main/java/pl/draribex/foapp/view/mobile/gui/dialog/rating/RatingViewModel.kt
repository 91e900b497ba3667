/*
 * Loads, sends and deletes the user's rating of one product through three use cases and reports
 * each outcome as a separate event for the dialog to observe. getProductRating publishes the
 * stored rating on initRatingLiveEvent. onRateChanged compares a new rating with that value to
 * choose between sending and deleting. Every failure is logged and posted to errorLiveData, and
 * every subscription is added to the base class's disposables. Because of that comparison,
 * getProductRating should have delivered its result before ratings change; until then, any rating
 * is sent.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.rating

import android.app.Application

import androidx.databinding.ObservableBoolean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.DeleteRatingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.GetProductRatingByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.SendProductRatingUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.ProductUi
import pl.draribex.foapp.view.mobile.mapper.ProductUiMapper

import timber.log.Timber

class RatingViewModel(
    private val app: Application,
    private val getProductRatingByIdUseCase: GetProductRatingByIdUseCase,
    private val sendProductRatingUseCase: SendProductRatingUseCase,
    private val deleteRatingUseCase: DeleteRatingUseCase
) : BaseViewModel(app), OnRateChangedListener {

    /**
     * Starts true and is only cleared by a successful load, so a failed load leaves it set.
     */
    val showProgress: ObservableBoolean = ObservableBoolean(true)
    val initRatingLiveEvent = SingleLiveEvent<Int>()
    val sendRatingSuccessLiveEvent = SingleLiveEvent<Void?>()
    val deleteRatingSuccessLiveEvent = SingleLiveEvent<Void?>()

    fun getProductRating(productId: Int) {
        getProductRatingByIdUseCase.invoke(productId)
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                {
                    // postValue sets the event's value on the main thread later, and onRateChanged
                    // reads that value.
                    initRatingLiveEvent.postValue(it)
                    showProgress.set(false)
                },
                {
                    Timber.e(it)
                    errorLiveData.postValue(it)
                }
            ).addTo(disposables)
    }

    private fun sendProductRating(item: IxdaDorItem, rating: Int) {
        sendProductRatingUseCase.invoke(item, rating)
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                {
                    Timber.d("Success")
                    // Success events carry no payload; the dialog only needs to know that the call
                    // finished.
                    sendRatingSuccessLiveEvent.call()
                },
                {
                    Timber.e(it)
                    errorLiveData.postValue(it)
                }
            ).addTo(disposables)
    }

    private fun deleteRating(productId: Int) {
        deleteRatingUseCase.invoke(productId)
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                { deleteRatingSuccessLiveEvent.call() },
                {
                    Timber.e(it)
                    errorLiveData.postValue(it)
                }
            ).addTo(disposables)
    }

    override fun onRateChanged(rating: Int, item: ProductUi) {
        // A rating that differs from the loaded one, or any rating before one has loaded, is sent.
        // For example, with 4 loaded, choosing 3 sends 3.
        if (initRatingLiveEvent.value == null || rating != initRatingLiveEvent.value) {
            sendProductRating(ProductUiMapper.convertLegacyProductToIxdaDorItem(item), rating)
        } else {
            // Choosing the same value that was loaded (4 again when 4 was loaded) deletes the
            // rating instead of re-sending it.
            deleteRating(item.productId)
        }
    }
}
