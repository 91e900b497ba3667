/*
 * Maps the tracked subscriber detail stream to a flag that is true when agreements are missing or
 * the detail equals EMPTY_USER, and emits only when that flag changes.
 */
package pl.draribex.foapp.domain.interactor.ixdador.agreement

import io.reactivex.Observable
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.SubscriberDetail

class TrackMissingAgreementsChangeUseCase(
    private val trackSubscriberDetailUseCase: TrackSubscriberDetailUseCase
) {

    operator fun invoke(): Observable<Boolean> {
        return trackSubscriberDetailUseCase()
            .map { it.status.missingAgreements || it == SubscriberDetail.EMPTY_USER }
            .distinctUntilChanged()
    }

}
