/*
 * Removes a profile by its id, then refreshes subscriber details and discards the refreshed value,
 * completing only when both succeed.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class DeleteProfileUseCase(private val ixdaDorRepo: IxdaDorRepo, private val profileRepo: ProfileRepo) {

    operator fun invoke(profileId: Int): Completable {
        // If removal fails, the refresh is never subscribed.
        return profileRepo.removeProfile(profileId)
            .andThen(ixdaDorRepo.updateSubscriberDetail().ignoreElement())
    }
}
