/*
 * Refreshes subscriber details on a fixed interval while the app is in the foreground and the user
 * is signed in. Foreground and sign-in streams are combined, each skipped until its first true
 * value, so nothing happens until both have been true at least once. Each combined emission is
 * handled on a single scheduler thread, where an interval timer is started or stopped. The
 * isStarted flag makes repeated starts and stops no-ops, and wasInBackground makes a return from
 * the background refresh at once instead of after a full interval.
 */
package pl.draribex.foapp.domain.interactor.managers

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.activitymanager.AppActivityManager
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.UpdateSubscriberDetailUseCase
import timber.log.Timber

@Singleton
class SubscriberDetailRefreshManager @Inject constructor(
    appActivityManager: AppActivityManager,
    trackSignInStatusUseCase: TrackSignInStatusUseCase,
    private val updateSubscriberDetailUseCase: UpdateSubscriberDetailUseCase
) {

    /**
     * Read and written only from the doOnNext handler on Schedulers.single, so no extra
     * synchronization is used.
     */
    private var isStarted = false
    /**
     * Holds the foreground value of the previous emission, inverted; it starts false, so the very
     * first start waits a full interval.
     */
    private var wasInBackground = false
    private val disposables = CompositeDisposable()

    companion object {
        // 15 * 60 = 900 seconds between refreshes.
        const val REFRESH_INTERVAL_SEC = 15 * 60L
    }

    init {
        Timber.d("SubscriberDetailRefreshManager init")
        BehaviorSubject.create<Boolean>()
            .also { appInForegroundSubject ->
                appActivityManager.registerIsAppInForegroundListener { appInForegroundSubject.onNext(it) }
            }
            .let { appInForegroundSubject ->
                Observables.combineLatest(
                    appInForegroundSubject.skipWhile { !it },
                    trackSignInStatusUseCase.invoke().skipWhile { !it }
                )
                    .observeOn(Schedulers.single())
                    .doOnNext { (foreground, signedIn) ->
                        val refreshSubscriberPeriodically = foreground && signedIn
                        Timber.d(
                            "refreshSubscriberPeriodically=$refreshSubscriberPeriodically " +
                                    "(foreground=$foreground, signedIn=$signedIn)"
                        )
                        if (refreshSubscriberPeriodically) {
                            // Example: going to background emits (false, true), which stops the
                            // timer and sets this flag to true. Returning emits (true, true), so
                            // the timer starts with a 0 s delay and refreshes at once. Signing out
                            // and back in while in the foreground leaves the flag false, so the
                            // first refresh waits 900 s.
                            startCyclicRefresh(wasInBackground)
                        } else {
                            stopCyclicRefresh()
                        }
                        // Updated after the start call so that the call sees the state from before
                        // this emission.
                        wasInBackground = !foreground
                    }
            }
            .fireAndForget()
    }

    private fun startCyclicRefresh(refreshImmediately: Boolean) {
        if (isStarted) return
        isStarted = true
        Timber.d("Start subscriber detail cyclic refresh. Interval=${REFRESH_INTERVAL_SEC}s refreshImmediately=$refreshImmediately")
        // Emits ticks 0, 1, 2 and so on, the first after the initial delay and then every 900 s.
        Observable.interval(
            if (refreshImmediately) 0 else REFRESH_INTERVAL_SEC,
            REFRESH_INTERVAL_SEC,
            TimeUnit.SECONDS
        )
            .subscribe(
                { x ->
                    Timber.d("Subscriber detail cyclic refresh ($x)")
                    // Each tick fires an update without waiting for the previous one to finish.
                    updateSubscriberDetailUseCase.invoke().fireAndForget()
                },
                { throwable ->
                    Timber.e(throwable)
                }
            )
            .addTo(disposables)
    }

    private fun stopCyclicRefresh() {
        if (!isStarted) return
        isStarted = false
        Timber.d("Stop subscriber detail cyclic refresh")
        // clear disposes the timer but leaves the composite usable for the next start, unlike
        // dispose.
        disposables.clear()
    }
}
