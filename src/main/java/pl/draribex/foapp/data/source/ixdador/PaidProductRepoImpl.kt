/*
 * Keeps the IDs of paid products in a BehaviorSubject and refreshes them from the remote service
 * at most once per validity window. `trackIsProductPaid` starts a background fetch when the stored
 * check time is stale. That fetch sends a HEAD request first and downloads the list only when the
 * API-modified header changed or is empty. A read-write lock guards the check time and header
 * value, so concurrent fetches see fresh state before calling the network. Errors or disposal
 * rewind the check time so a retry is allowed after the minimum delay, and when
 * `BuildConfig.IS_AVOD` is set every fetch completes at once without network calls.
 */
package pl.draribex.foapp.data.source.ixdador

import android.os.SystemClock

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject

import java.util.concurrent.locks.ReentrantReadWriteLock

import kotlin.concurrent.read
import kotlin.concurrent.write

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.data.BuildConfig
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.helper.HeaderHelper
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.PaidProductRepo

import timber.log.Timber

class PaidProductRepoImpl(
    private val ixdaDorRemoteService: IxdaDorRemoteService
) : PaidProductRepo {

    companion object {
        const val VALIDITY_TIME_MS: Int = 5 * 60 * 1000
        const val MIN_RETRY_DELAY_MS: Int = 5 * 1000
    }

    private val paidProductIdsSubject: BehaviorSubject<List<Int>> = BehaviorSubject.create()
    private val headerHelper by lazy { HeaderHelper() }
    private var lastCheckForUpdatesMs: Long = 0
    private var lastCheckApiModifiedAt: String = ""

    init {
        // Seeding with an empty list makes tracking emit false before any fetch, and makes the
        // cache lookup return false rather than null.
        paidProductIdsSubject.onNext(listOf())
    }


    private val LOCK = ReentrantReadWriteLock()


    private fun now(): Long = SystemClock.elapsedRealtime()

    private fun resetLastCheckTimersOnError() {
        LOCK.write {
            // Backdates the check so data counts as fresh for only five more seconds: a reset at
            // 1,000,000 stores 705,000, so at 1,004,000 the gap of 299,000 is still fresh and at
            // 1,005,000 it is stale.
            lastCheckForUpdatesMs = now() - VALIDITY_TIME_MS + MIN_RETRY_DELAY_MS
            lastCheckApiModifiedAt = ""
        }
    }

    override fun trackIsProductPaid(id: Int): Observable<Boolean> {
        val now = now()
        // When fresh, the live mapping is returned directly; otherwise emission waits until the
        // fetch below finishes.
        if (checkIfDataUpToDate(now)) {
            return paidProductIdsSubject.map { it.contains(id) }
        }
        val refreshObserver = CompletableSubject.create()
        fetchPaidProducts()
            .doFinally {
                // `doFinally` runs on success, error or disposal, so subscribers still get the
                // cached list after a failed fetch.
                refreshObserver.onComplete()
            }.fireAndForget()

        return refreshObserver.andThen(paidProductIdsSubject.map { it.contains(id) })
    }

    override fun getIsProductPaidFromCache(id: Int): Boolean?{
        return paidProductIdsSubject.value?.contains(id)

    }

    override fun reloadPaidProducts(): Completable =
        if (BuildConfig.IS_AVOD) {
            Completable.complete()
        } else {
            Completable.fromCallable {
                Timber.d("reloadPaidProducts() start")
                // Clearing both values defeats the time check and the header comparison, forcing a
                // full download.
                LOCK.write {
                    lastCheckForUpdatesMs = 0
                    lastCheckApiModifiedAt = ""
                }
            }.andThen(fetchPaidProducts())
                .doOnError {
                    // On failure the cache is emptied, so every product reads as unpaid.
                    LOCK.write {
                        paidProductIdsSubject.onNext(listOf())
                    }
                }
        }


    override fun fetchPaidProducts(): Completable =
        if (BuildConfig.IS_AVOD) {
            Completable.complete()
        } else {
            Completable.fromCallable { fetchPaidProductsSync() }
                .subscribeOn(Schedulers.io())
                .doOnDispose {
                    Timber.w("fetchPaidProducts() - process was interrupted, resetting timers.")
                    resetLastCheckTimersOnError()
                }
                .doOnError {
                    Timber.e(it)
                    resetLastCheckTimersOnError()
                }
        }

    private fun fetchPaidProductsSync() {
        Timber.d("fetchPaidProducts() start")
        val now = now()
        LOCK.read {
            Timber.d("fetchPaidProducts() read lock check if data is up to date")
            // A quick check under the shared read lock lets most callers return without taking the
            // exclusive lock.
            if (checkIfDataUpToDate(now)) {
                Timber.d("fetchPaidProducts() read lock data is up to date")
                return
            }
            Timber.d("fetchPaidProducts() read lock data is not up to date")
        }

        LOCK.write {
            Timber.d("fetchPaidProducts() write lock check if data is up to date")
            // Checked again because another thread may have finished a fetch between releasing the
            // read lock and taking the write lock.
            if (checkIfDataUpToDate(now)) {
                Timber.d("fetchPaidProducts() write lock data is up to date")
                return
            }
            Timber.d("fetchPaidProducts() write lock data is not up to date - checking if fetch needed")

            headPaidProducts().flatMapCompletable { isFetchNeeded ->
                Timber.d("fetchPaidProducts() is fetch needed $isFetchNeeded")
                if (isFetchNeeded) {
                    ixdaDorRemoteService.getAvailableProducts().flatMapCompletable {
                        paidProductIdsSubject.onNext(it)
                        Timber.d("fetchPaidProducts() fetched: ${it.size}")
                        Completable.complete()
                    }
                } else {
                    Completable.complete()
                }
            }.blockingAwait()
            lastCheckForUpdatesMs = now()
        }
    }

    private fun headPaidProducts(): Single<Boolean> {
        Timber.d("headPaidProducts()")
        return ixdaDorRemoteService.headAvailableProducts()
            .mapNetworkExceptions()
            .flatMap { response ->
                val currApiModifiedAt = headerHelper.extractApiModifiedAt(response)
                Timber.d("headPaidProducts() currApiModifiedAt = $currApiModifiedAt")
                when {
                    // A matching non-empty header skips the download, while an empty header always
                    // downloads.
                    currApiModifiedAt != "" &&
                            currApiModifiedAt == lastCheckApiModifiedAt -> Single.just(false)
                    else -> {
                        if (currApiModifiedAt == "") {
                            Timber.d("headPaidProducts() currApiModifiedAt is empty")
                        }
                        // Stored before the download; if that fails, the error handler clears it
                        // again.
                        lastCheckApiModifiedAt = currApiModifiedAt
                        Single.just(true)
                    }
                }
            }
    }

    private fun checkIfDataUpToDate(timeMs: Long): Boolean = when {
        // Zero means never checked or a forced reload.
        lastCheckForUpdatesMs == 0L -> false
        timeMs - lastCheckForUpdatesMs < VALIDITY_TIME_MS -> true
        else -> false
    }
}
