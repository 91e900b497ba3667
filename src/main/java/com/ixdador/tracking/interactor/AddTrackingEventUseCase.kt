/*
 * Records a tracking event through TrackingRepo and, for a CLOSED event, ends the session after
 * the event is recorded.
 */
package com.ixdador.tracking.interactor

import com.ixdador.tracking.model.TrackingEventData
import com.ixdador.tracking.model.TrackingEventType
import com.ixdador.tracking.repo.TrackingRepo
import io.reactivex.Completable

class AddTrackingEventUseCase(
    private val repo: TrackingRepo
) {

    fun invoke(
        event: TrackingEventData,
        sessionId: String
    ): Completable {

        return if (event.eventType == TrackingEventType.CLOSED) {
            // concatArray subscribes to endSession only after addEvent completes, so an addEvent
            // error leaves the session open.
            Completable.concatArray(
                repo.addEvent(event, sessionId),
                repo.endSession(sessionId)
            )
        } else {
            repo.addEvent(event, sessionId)
        }
    }
}
