/*
 * Keeps one video playback session alive by pinging it on a fixed interval, and deletes it when
 * stopped. startKeepAlive first calls stop, then stores the new id, URL and listener and
 * subscribes to an interval-driven ping stream. Failed pings go through retryWhen, which shares a
 * counter with the pings, and a successful ping resets it. Once retries run out or a bad request
 * arrives, the error reaches pingFailed on the main thread, which calls the stored listener. State
 * lives in a singleton, so a single ping stream runs at a time.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.DeleteVideoSessionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.PingVideoSessionUseCase
import pl.draribex.foapp.domain.model.player.VideoSession
import timber.log.Timber

internal object VideoSessionKeeper : KoinComponent {

    private val disposables = CompositeDisposable()
    private val pingVideoSessionUseCase: PingVideoSessionUseCase by inject()
    private val deleteVideoSessionUseCase: DeleteVideoSessionUseCase by inject()

    private var sessionId: String = ""
    private var prolongUrl: String = ""
    private var expiredListener: (Throwable) -> Unit = {}

    private fun pingSuccess() {
        Timber.d("pingSuccess")
    }

    private fun pingFailed(error: Throwable) {
        Timber.w("pingFailed ${error.message}")
        expiredListener(error)
    }

    fun startKeepAlive(session: VideoSession, videoSessionExpiredListener: (Throwable) -> Unit) {
        Timber.d("startKeepAlive() $session")

        // stop runs before the checks, so even an empty or rejected session still ends the
        // previous stream and deletes the previous session.
        stop()

        val secondsLeft = session.till - session.now

        if (session == VideoSession.EMPTY) return
        // Only an exact zero returns here, so a negative difference still starts the keep-alive.
        if (secondsLeft == 0L) return
        if (session.id.isBlank()) return

        sessionId = session.id
        prolongUrl = session.prolongUrl
        expiredListener = videoSessionExpiredListener

        Timber.d("startKeepAlive() timeout=${secondsLeft / 1000 / 60} min. ${secondsLeft / 1000 % 60} sec.")
        Timber.d("startKeepAlive() prolongInterval=${session.prolongInterval / 60} min. ${session.prolongInterval % 60} sec.")
        Timber.d("startKeepAlive() errorInterruptTime=${session.errorInterruptTime / 60} min. ${session.errorInterruptTime % 60} sec.")

        // Integer division, e.g. errorInterruptTime 300 and prolongInterval 60 give 5, while 90
        // and 60 give 1.
        val maxRetry = session.errorInterruptTime / session.prolongInterval
        val retryWaitTime = session.prolongInterval.toLong()
        val retryCounter = AtomicInteger()

        Timber.d("params: maxRetry=$maxRetry")

        // The flag is captured outside the stream, so a resubscription from retryWhen keeps it
        // true and pings on its first tick, right after the retry delay.
        var isFirstSkipped = false

        val flow = Observable.interval(0L, retryWaitTime, TimeUnit.SECONDS)
            .flatMapCompletable {

                // The immediate first tick is skipped, so the first ping goes out after one prolong interval
                if (!isFirstSkipped) {
                    isFirstSkipped = true
                    Completable.complete()

                } else {
                    // Reset once a ping succeeds, so failures in a row keep counting.
                    pingVideoSessionUseCase(sessionId, prolongUrl)
                        .doOnComplete { retryCounter.set(0) }
                }
            }
            .retryWhen { errorObservable ->
                errorObservable
                    .flatMap { error ->
                        Timber.w("retry: exception: ${error.javaClass.name} tries: $retryCounter / $maxRetry")
                        // The old value is compared, so with maxRetry 5 the errors seen at counts
                        // 0 to 4 retry and the sixth in a row ends the stream; maxRetry 0 ends it
                        // on the first error.
                        if (retryCounter.getAndIncrement() >= maxRetry) {
                            Timber.w("retry: attempts till now: $retryCounter / $maxRetry")
                            error.reportToCrashlytics(session)
                            Flowable.error(error)

                        } else if (error is TimeoutException || error is IOException) {
                            // Timeouts and I/O errors wait a quarter interval, e.g. 60 gives 15
                            // seconds; Long division turns 3 into 0.
                            Timber.w("retry: due to exception: ${error.javaClass.simpleName} next attempt: ${retryWaitTime / 4} sec. ")
                            Flowable.timer(retryWaitTime / 4, TimeUnit.SECONDS)

                        } else if (error is NetworkException && error.isBadRequest) {
                            // A bad request ends the stream at once, but only while retries
                            // remain, since the counter check comes first.
                            Timber.w("retry: no retry: exception ${error.javaClass.simpleName} stops!")
                            error.reportToCrashlytics(session)
                            Flowable.error(error)

                        } else {
                            Timber.w("retry: default behavior: stats: $retryCounter / $maxRetry")
                            Flowable.timer(retryWaitTime, TimeUnit.SECONDS)
                        }
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())

        // The subscription joins disposables, so the next stop cancels it.
        flow.subscribe(
            { pingSuccess() },
            { error -> pingFailed(error) }
        ).addTo(disposables)
    }

    /**
     * Calling it twice sends at most one delete, because the id is blanked after the first.
     */
    fun stop() {
        Timber.d("stop $sessionId")
        expiredListener = {}
        disposables.clear()
        if (sessionId.isNotBlank()) {
            deleteVideoSessionUseCase(sessionId, prolongUrl).fireAndForget()
        }
        sessionId = ""
        prolongUrl = ""
    }

    /**
     * SocketTimeoutException is an IOException, so it must be matched before the IOException case
     * to get its own message.
     */
    private fun Throwable.reportToCrashlytics(videoSession: VideoSession) {
        when {
            // A NetworkException for an expired session produces no report.
            this is NetworkException && errorType == NetworkException.ErrorType.VIDEO_SESSION_EXPIRED -> {}
            this is NetworkException -> this.report("VideoSession ping - unexpected network exception", "session=$videoSession", this.toShortString())
            this is SocketTimeoutException -> this.report("VideoSession ping timed out (socket timeout)", "session=$videoSession")
            this is IOException -> this.report("VideoSession ping failed - IOException", "session=$videoSession")
            else -> this.report("VideoSession ping - unexpected exception", "session=$videoSession", this.javaClass.simpleName)
        }
    }
}
