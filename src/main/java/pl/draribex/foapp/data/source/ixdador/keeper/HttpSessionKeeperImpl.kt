/*
 * Keeps an HTTP session alive by sending heartbeats through putHttpSession on the io scheduler.
 * start triggers an immediate first heartbeat. Each success records the server time and schedules
 * the next heartbeat halfway to the session expiry. Each failure either reschedules with a growing
 * delay taken from RETRY_INTERVALS_MS, or stops and passes the error to the listener given to
 * start. The isRunning flag gates every reschedule, scheduling and stop share the instance
 * monitor, and stop cancels pending timers and requests through disposables.
 */
package pl.draribex.foapp.data.source.ixdador.keeper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.pojo.HttpSessionPojo
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.manager.HttpSessionKeeper
import timber.log.Timber
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.min

class HttpSessionKeeperImpl private constructor(
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val serverTimeDao: ServerTimeDao,
) : HttpSessionKeeper {

    @Volatile
    private var isRunning = false
    /**
     * Starts as a no-op and is reset to a no-op by stop, so errors after stopping reach no caller.
     */
    private var errorListener: (Throwable) -> Unit = {}

    /**
     * Counts consecutive failed heartbeats and picks the retry delay. It is reset by start and by
     * each success.
     */
    private var retryAttempt = 0
    private val disposables = CompositeDisposable()

    override fun start(errorHandler: (Throwable) -> Unit) {
        Timber.d("start()")
        // The listener is replaced even when the keeper is already running, so the latest caller
        // receives errors.
        this.errorListener = errorHandler
        if (!isRunning) {
            isRunning = true
            Timber.d("start() - fresh start")
            retryAttempt = 0
            // Only the first heartbeat is flagged as a session start. Retries scheduled from
            // updateSessionError use the default false.
            scheduleNextHeartbeat(0, true)
        } else {
            Timber.d("start() - already started")
        }
    }

    override fun stop() {
        Timber.d("stop() isRunning=$isRunning")
        synchronized(this) {
            isRunning = false
        }
        this.errorListener = {}
        // clear disposes any pending timer or request but keeps the composite usable for a later
        // start.
        disposables.clear()
    }

    // Synchronized with stop(), so no heartbeat is scheduled once the keeper has stopped.
    @Synchronized
    private fun scheduleNextHeartbeat(timeToNextHeartbeat: Long, isSessionStart: Boolean = false) {
        Timber.d("scheduleNextHeartbeat next=${timeToNextHeartbeat / 1000 / 60}min ${timeToNextHeartbeat / 1000 % 60}sec")
        // A stopped keeper schedules nothing, which ends the heartbeat chain.
        if (!isRunning) return

        Observable.timer(timeToNextHeartbeat, TimeUnit.MILLISECONDS, Schedulers.io())
            .flatMap { ixdaDorRemoteService.putHttpSession() }
            .mapNetworkExceptions()
            .subscribe(
                { updateSessionSuccess(it) },
                { updateSessionError(it, isSessionStart) },
            ).addTo(disposables)
    }

    private fun updateSessionSuccess(session: HttpSessionPojo) {
        Timber.d("updateSessionSuccess ${session.till}")
        retryAttempt = 0
        session.now?.let { serverTimeDao.updateServerTime(it) }
        // The delay is half the remaining session time: with till 10 minutes past the server time,
        // the next heartbeat fires in 5 minutes.
        session.till?.let { scheduleNextHeartbeat((it - serverTimeDao.currentTimeInMillis()) / 2, false) }
    }

    private fun updateSessionError(error: Throwable, isSessionStart: Boolean) {
        Timber.w("updateSessionError ${error::class.java.simpleName} ${error.message} isRunning=$isRunning")
        val shouldRetry = retryOnException(error, isSessionStart)

        if (shouldRetry) {
            retryAttempt += 1
            // With retryAttempt 1 the index is 0 and the delay is 1000 ms. With retryAttempt 8 the
            // index is min(8, 6) - 1 = 5, so the delay is 15 minutes, which is reused for every
            // attempt after the sixth.
            val nextInterval = RETRY_INTERVALS_MS[min(retryAttempt, RETRY_INTERVALS_MS.size) - 1]
            Timber.w("updateSessionError - retry ($retryAttempt) after ${nextInterval}ms")
            scheduleNextHeartbeat(nextInterval.toLong())
        } else {
            Timber.w("updateSessionError - propagating error and stopping keep-alive")
            isRunning = false
            errorListener(error)
        }
    }

    /**
     * Determines if an error should result in a retry of the update session request.
     * Only a client-side bad request, other than an expired session at session start, is not retried.
     */
    private fun retryOnException(error: Throwable, isSessionStart: Boolean) =
        when (error) {
            is SocketTimeoutException,
            is UnknownHostException,
            is NoRouteToHostException,
            -> true
            is NetworkException ->
                when {
                    error.isServerSide -> true
                    // Checked before isBadRequest, so an expired session on the first heartbeat is
                    // retried even if it also counts as a bad request.
                    error.errorType == NetworkException.ErrorType.HTTP_SESSION_EXPIRED && isSessionStart -> true
                    error.isBadRequest -> false
                    else -> true
                }
            else -> true
        }

    companion object {
        private var instance: HttpSessionKeeperImpl? = null
        fun getInstance(
            ixdaDorRemoteService: IxdaDorRemoteService,
            serverTimeDao: ServerTimeDao
        ): HttpSessionKeeperImpl =
            instance
                ?: HttpSessionKeeperImpl(ixdaDorRemoteService, serverTimeDao).also {
                    instance = it
                }

        private val RETRY_INTERVALS_MS = arrayOf(1_000, 60_000, 60_000 * 3, 60_000 * 5, 60_000 * 10, 60_000 * 15)
    }
}
