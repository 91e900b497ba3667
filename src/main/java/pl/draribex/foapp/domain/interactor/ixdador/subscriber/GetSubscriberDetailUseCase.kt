/*
 * Returns the repository's current subscriber detail directly, or null when it has none.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetSubscriberDetailUseCase(private val repo: IxdaDorRepo) {

    operator fun invoke(): SubscriberDetail? = repo.getSubscriberDetail()

}
