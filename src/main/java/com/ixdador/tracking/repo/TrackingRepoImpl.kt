/*
 * Keeps one TrackingSessionDao per session id and routes start, event and end calls to it as
 * Completables: startSession registers it, addEvent looks it up, and endSession removes it and
 * flushes its buffer. Events need a started session that has not yet ended.
 */
package com.ixdador.tracking.repo

import com.ixdador.tracking.dao.TrackingSessionDao
import com.ixdador.tracking.model.TrackingEventData
import com.ixdador.tracking.model.TrackingEventType
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.model.internal.TrackingSessionInitData
import com.ixdador.tracking.service.TrackingRemoteService
import io.reactivex.Completable
import timber.log.Timber

internal class TrackingRepoImpl(private val remoteService: TrackingRemoteService) : TrackingRepo {

    private val sessions = mutableMapOf<String, TrackingSessionDao>()

    override fun startSession(sessionInitData: TrackingSessionInitData, config: TrackingSessionConfig): Completable {
        val sessionId = config.sessionId
        if (sessions.containsKey(sessionId)) {
            Timber.e("Tracking: start session call ignored - session already started. sessionId=$sessionId")
            return Completable.complete()
        }

        val dao = TrackingSessionDao(
            remoteService = remoteService
        )
        // Stored at call time, not on subscription, so a repeat call with the same id is ignored
        // even before this start runs.
        sessions[sessionId] = dao
        return dao.startSession(sessionInitData, config)
    }

    override fun endSession(sessionId: String): Completable {
        // Removing first makes later addEvent calls for this id fail and lets startSession reuse
        // it; an unknown id just completes.
        return sessions
            .remove(sessionId)
            ?.sendEventsFromBuffer()
            ?: Completable.complete()
    }

    override fun addEvent(event: TrackingEventData, sessionId: String): Completable {
        val dao = sessions[sessionId]
        if (dao != null) {
            val postAddSessionFlush: Completable = when (event.eventType) {
                // Forcefully flush buffer when session ended (stopped or closed)
                TrackingEventType.STOPPED, TrackingEventType.CLOSED -> {
                    dao.sendEventsFromBuffer()
                }
                else -> {
                    Completable.complete()
                }
            }
            // andThen subscribes to the flush only after the add completes; if the add errors, no
            // flush follows.
            return dao
                .addEvent(event)
                .andThen(postAddSessionFlush)

        } else {
            return Completable.error(
                RuntimeException("Tracking: cannot add ${event.eventType} event - sessionId=$sessionId not found")
            )
        }
    }
}
