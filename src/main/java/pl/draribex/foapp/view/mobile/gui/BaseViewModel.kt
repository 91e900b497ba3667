/*
 * Base view model that holds Rx subscriptions until the model is cleared and routes Single results
 * into LiveData, with failures logged and sent to errorLiveData.
 */
package pl.draribex.foapp.view.mobile.gui

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent

import timber.log.Timber

abstract class BaseViewModel(
        app: Application = ResProvider.app
) : AndroidViewModel(app) {

    val disposables = CompositeDisposable()
    val errorLiveData = SingleLiveEvent<Throwable>()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    protected fun <T> Single<T>.toLiveData(liveData: MutableLiveData<T>) {
        // postValue lets either callback run on any thread, and each subscription is kept in
        // disposables so onCleared cancels it.
        subscribe(
                { liveData.postValue(it) },
                {
                    Timber.e(it)
                    errorLiveData.postValue(it)
                }
        ).addTo(disposables)
    }
}
