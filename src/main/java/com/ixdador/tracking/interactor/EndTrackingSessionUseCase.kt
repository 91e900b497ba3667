package com.ixdador.tracking.interactor

import com.ixdador.tracking.repo.TrackingRepo
import io.reactivex.Completable

class EndTrackingSessionUseCase(
    private val repo: TrackingRepo
) {

    /**
     * Sends the session's buffered events; an unknown session id completes quietly.
     */
    fun invoke(sessionId: String): Completable = repo.endSession(sessionId)
}
