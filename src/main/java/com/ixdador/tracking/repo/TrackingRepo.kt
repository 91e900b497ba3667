/*
 * Repository behind the tracking use cases: it starts a session from its init data and config,
 * adds events to a session by id, and ends it, each as a Completable.
 */
package com.ixdador.tracking.repo

import com.ixdador.tracking.model.TrackingEventData
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.model.internal.TrackingSessionInitData
import io.reactivex.Completable

interface TrackingRepo {

    fun startSession(sessionInitData: TrackingSessionInitData, config: TrackingSessionConfig): Completable

    fun endSession(sessionId: String): Completable

    fun addEvent(event: TrackingEventData, sessionId: String): Completable
}
