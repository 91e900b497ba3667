/*
 * Reports whether the subscriber's status from the repository currently allows catch-up playback.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class CheckIsCatchupAvailableUseCase(
        private val repo: IxdaDorRepo
) {
    fun invoke(): Boolean {
        return repo.getSubscriberDetail().status.catchupAvailable
    }
}
