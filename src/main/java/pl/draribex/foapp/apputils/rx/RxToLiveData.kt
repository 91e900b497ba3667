/*
 * Converts RxJava sources into LiveData, first moving each one to the Android main thread with
 * observeOn. Overloads without an error target use the library LiveDataReactiveStreams adapter.
 * Those that take errorLiveData use PublisherLiveData instead, so that errors are posted there.
 */
package pl.draribex.foapp.apputils.rx

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

fun <T> Flowable<T>.toLiveData(): LiveData<T> =
    observeOn(AndroidSchedulers.mainThread())
        .let { LiveDataReactiveStreams.fromPublisher(it) }

/**
 * An Observable has no backpressure, so it needs a strategy to become a Flowable; LATEST keeps
 * only the newest item when the subscriber falls behind. Errors are logged here and then still
 * pass on to the adapter.
 */
fun <T> Observable<T>.toLiveData(backPressureStrategy: BackpressureStrategy = BackpressureStrategy.LATEST): LiveData<T> =
    observeOn(AndroidSchedulers.mainThread())
        .toFlowable(backPressureStrategy)
        .doOnError { Timber.e(it, "___toLiveData___") }
        .let { LiveDataReactiveStreams.fromPublisher(it) }

fun <T> Observable<T>.toLiveData(errorLiveData: MutableLiveData<Throwable>, backPressureStrategy: BackpressureStrategy = BackpressureStrategy.LATEST): LiveData<T> =
    observeOn(AndroidSchedulers.mainThread())
        .toFlowable(backPressureStrategy)
        .let { PublisherLiveData(it, errorLiveData) }

fun <T> Single<T>.toLiveData(): LiveData<T> =
    observeOn(AndroidSchedulers.mainThread())
        .toFlowable()
        .let { LiveDataReactiveStreams.fromPublisher(it) }

fun <T> Single<T>.toLiveData(errorLiveData: MutableLiveData<Throwable>): LiveData<T> =
    observeOn(AndroidSchedulers.mainThread())
        .toFlowable()
        .let { PublisherLiveData(it, errorLiveData) }

fun <T> Maybe<T>.toLiveData(): LiveData<T> =
    observeOn(AndroidSchedulers.mainThread())
        .toFlowable()
        .let { LiveDataReactiveStreams.fromPublisher(it) }

/**
 * A Completable emits no items, so this LiveData never receives a value; the caller chooses T.
 */
fun <T> Completable.toLiveData(): LiveData<T> =
    observeOn(AndroidSchedulers.mainThread())
        .toFlowable<T>()
        .let { LiveDataReactiveStreams.fromPublisher(it) }
