/*
 * Buffers tracking events for one session at a time and posts them to the tracking server.
 * startSession stores the session data, config and start time, clears the end flag and returns the
 * init request. Event sends are chained behind a CompletableSubject created for that session, so
 * they wait until its init request completes. addEvent queues events and flushes them when the
 * buffer is full or the session has ended, and endSession flushes whatever remains.
 */
package com.ixdador.tracking.dao

import android.net.Uri
import android.os.SystemClock
import com.ixdador.tracking.model.TrackingEventData
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.model.internal.TrackingSessionInitData
import com.ixdador.tracking.service.TrackingRemoteService
import com.ixdador.tracking.utils.fireAndForget
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import timber.log.Timber

internal class TrackingSessionDao constructor(
    private val remoteService: TrackingRemoteService
) {
    /**
     * Non-null only after startSession; addEvent and sendEvents use it as the check that a session
     * exists.
     */
    private var sessionData: TrackingSessionInitData? = null
    private var sessionConfig: TrackingSessionConfig? = null
    /**
     * Taken from elapsedRealtime, a monotonic clock, so the elapsed seconds sent with events don't
     * jump when the wall clock changes.
     */
    private var sessionStartTime = 0L
    private val eventBuffer = mutableListOf<TrackingEventData>()
    /**
     * Set by endSession and cleared by startSession; while true, addEvent sends each new event at
     * once instead of leaving it buffered.
     */
    private var sessionEnded = false
    /**
     * Assigned only in startSession, the same place sessionData becomes non-null, so sendEvents
     * reaches it only after its null check has passed.
     */
    private lateinit var sessionInitCompletable: CompletableSubject

    fun startSession(
        sessionInitData: TrackingSessionInitData,
        config: TrackingSessionConfig
    ): Completable {
        Timber.d("Tracking: Session start")
        // Leftover events are handed to a send rather than carried into the new session's buffer.
        if (eventBuffer.isNotEmpty()) {
            Timber.e(
                "Tracking event buffer not empty on session start. sessionId=${sessionData?.sessionId} events=$eventBuffer"
            )
            sendEventsFromBuffer().fireAndForget()
        }
        sessionEnded = false
        this.sessionData = sessionInitData
        this.sessionConfig = config
        sessionStartTime = SystemClock.elapsedRealtime()
        // the callbacks complete the subject of this session, even if a newer session replaces the field
        val thisSessionInitCompletable = CompletableSubject.create()
        sessionInitCompletable = thisSessionInitCompletable
        // The request runs only when the caller subscribes; until then the subject stays pending
        // and every events send chained on it waits.
        return remoteService.sendSessionInitRequest(
            Uri.parse(config.trackingServerUrl).buildUpon().appendPath("init.gif").build().toString(),
            sessionInitData.sessionId,
            sessionInitData.deviceId,
            sessionInitData.customerId,
            sessionInitData.duration,
            sessionInitData.subscriberId,
            sessionInitData.subscriberProfileId,
            sessionInitData.productId,
            sessionInitData.productType,
            sessionInitData.productTitle,
            sessionInitData.url,
            sessionInitData.rendererType,
            sessionInitData.mimeType,
            sessionInitData.referrer,
            sessionInitData.platform,
            sessionInitData.terminal,
            sessionInitData.playerVersion,
            sessionInitData.os,
            sessionInitData.osVersion,
            sessionInitData.maker,
            sessionInitData.agent,
            sessionInitData.agentVersion,
            sessionInitData.trackingApiVersion
        ).doOnComplete {
            thisSessionInitCompletable.onComplete()
        }.doOnError {
            Timber.e(it)
            // Passing the failure to the subject makes the events sends waiting on it fail with
            // the same error.
            thisSessionInitCompletable.onError(it)
        }.subscribeOn(Schedulers.io())
    }

    fun endSession(): Completable {
        sessionEnded = true
        return sendEventsFromBuffer()
    }

    fun addEvent(event: TrackingEventData): Completable {
        Timber.d("add $event")
        if (sessionData == null) {
            return Completable.error(IllegalStateException("Tracking session must be initialized before adding events"))
        }
        // flush a full buffer before adding the event
        if (eventBuffer.size >= MAX_EVENTS_IN_BUFFER) {
            sendEventsFromBuffer().fireAndForget()
        }
        eventBuffer.add(event)
        // After endSession an event is not left in the buffer; it goes out immediately together
        // with anything still queued.
        return if (sessionEnded) {
            Timber.e(
                "Tracking added event after session end. sessionId=${sessionData?.sessionId} event=$event"
            )
            sendEventsFromBuffer()
        } else {
            Completable.complete()
        }
    }

    /**
     * defer takes the snapshot and clears the buffer at subscription time, not at call time, and
     * toList copies the events so later adds don't change the batch being sent.
     */
    fun sendEventsFromBuffer(): Completable {
        return Completable.defer {
            val events = eventBuffer.toList()
            eventBuffer.clear()
            sendEvents(events)
        }
    }

    private fun sendEvents(events: List<TrackingEventData>): Completable {
        sessionData?.let {
            // An empty batch completes without a request.
            if (events.isEmpty()) {
                return Completable.complete()
            }
            val url = Uri.parse(sessionConfig?.trackingServerUrl)
                .buildUpon()
                .appendPath("events.gif")
                .build()
                .toString()
            // Whole seconds since startSession, truncated; for example, 90,500 ms elapsed gives
            // 90.
            val elapsed = ((SystemClock.elapsedRealtime() - sessionStartTime) / 1000).toInt()
            val eventsJson = TrackingRemoteService.serializeEvents(events)
            // events are sent only after the session init request has completed
            return sessionInitCompletable
                .andThen(
                    remoteService.sendEvents(
                        url,
                        it.sessionId,
                        it.customerId,
                        it.trackingApiVersion,
                        elapsed,
                        eventsJson
                    )
                        .doOnError(Timber::e)
                )
                .subscribeOn(Schedulers.io())
        }
        ?: return Completable.error(IllegalStateException("Tracking session must be initialized before sending events"))
    }

    companion object {
        /**
         * addEvent flushes once the buffer already holds this many events, before adding the next
         * one.
         */
        const val MAX_EVENTS_IN_BUFFER = 20
    }
}
