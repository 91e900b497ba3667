/*
 * Asks the repository to update the subscriber detail; it takes no input and emits the result as a
 * Single.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Single
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class UpdateSubscriberDetailUseCase(private val repo: IxdaDorRepo) {

    operator fun invoke(): Single<SubscriberDetail> = repo.updateSubscriberDetail()

}
