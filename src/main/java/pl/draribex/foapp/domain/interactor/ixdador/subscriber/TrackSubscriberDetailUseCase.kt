/*
 * Exposes the repository's subscriber detail as an Observable, so that callers can follow each
 * value it emits.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class TrackSubscriberDetailUseCase(private val repo: IxdaDorRepo) {

    operator fun invoke(): Observable<SubscriberDetail> = repo.trackSubscriberDetail()

}
