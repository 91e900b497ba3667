/*
 * Runs a periodic bookmark refresh only while the app is in the foreground, the user is signed in
 * and the network is online, and stops it when any of these becomes false. The constructor
 * combines the three states into one stream, and each emission toggles the refresh. isStarted
 * makes start and stop idempotent. The disposables hold only the interval, so clearing them leaves
 * the combined stream subscribed.
 */
package pl.draribex.foapp.domain.interactor.managers

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.activitymanager.AppActivityManager
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import timber.log.Timber

@Singleton
class BookmarksRefreshManager(
    appActivityManager: AppActivityManager,
    trackSignInStatusUseCase: TrackSignInStatusUseCase,
    trackNetworkStateUseCase: TrackNetworkStateUseCase,
    private val updateBookmarksUseCase: UpdateBookmarksUseCase
) {

    private var isStarted = false
    private val disposables = CompositeDisposable()

    init {
        Timber.d("BookmarksRefreshManager init")
        // The BehaviorSubject keeps the latest foreground value for combineLatest; nothing flows
        // until the listener first reports.
        val isAppInForegroundSubject = BehaviorSubject.create<Boolean>()
        appActivityManager.registerIsAppInForegroundListener(isAppInForegroundSubject::onNext)
        // Emits only after all three sources have emitted once, then on each emission of any; the
        // single scheduler keeps isStarted on one thread.
        Observables.combineLatest(
            isAppInForegroundSubject,
            trackSignInStatusUseCase(),
            trackNetworkStateUseCase()
        )
            .observeOn(Schedulers.single())
            .doOnNext { (isAppInForeground, isSignIn, isOnline) ->
                val refreshBookmarksPeriodically = isAppInForeground && isSignIn && isOnline
                Timber.d(
                    "refreshBookmarksPeriodically=$refreshBookmarksPeriodically " +
                            "(foreground=$isAppInForeground, signedIn=$isSignIn, online=$isOnline)"
                )
                if (refreshBookmarksPeriodically) startBookmarksCyclicRefresh() else stopBookmarksCyclicRefresh()
            }
            .fireAndForget()
    }

    private fun startBookmarksCyclicRefresh() {
        // Repeated true emissions return here, so only one interval ever runs.
        if (isStarted) return
        isStarted = true

        Timber.d("Start bookmarks cyclic refresh with interval=${BOOKMARKS_REFRESH_INTERVAL_SEC}s")
        // An initial delay of 0 makes the first refresh immediate, then ticks come at 300 and 600
        // seconds.
        Observable.interval(0, BOOKMARKS_REFRESH_INTERVAL_SEC, TimeUnit.SECONDS)
            .subscribe(
                { count ->
                    Timber.d("Bookmarks cyclic refresh ($count)")
                    updateBookmarksUseCase().fireAndForget()
                },
                Timber::e
            )
            .addTo(disposables)
    }

    private fun stopBookmarksCyclicRefresh() {
        if (!isStarted) return
        isStarted = false

        Timber.d("Stop bookmarks cyclic refresh")
        // clear disposes the interval but keeps the container usable for a later start, unlike
        // dispose.
        disposables.clear()
    }

    companion object {

        /**
         * Seconds between refreshes: 300 s is five minutes.
         */
        const val BOOKMARKS_REFRESH_INTERVAL_SEC = 300L
    }
}
