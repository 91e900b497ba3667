/*
 * Saves a profile by creating or updating it according to Type, then refreshes subscriber details
 * and emits the saved profile. If the refresh fails, it is retried once, and a second failure
 * reports the first error. Any refresh failure fails the whole Single even though the profile was
 * already saved.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Single
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class AddOrUpdateProfileUseCase(
    internal val ixdaDorRepo: IxdaDorRepo,
    private val profileRepo: ProfileRepo
) {


    /**
     * Create or update profile, triggers [IxdaDorRepo.updateSubscriberDetail] on success
     */
    operator fun invoke(profile: Profile, actionType: Type): Single<Profile> {
        // The when over Type is exhaustive, so adding an enum value requires a new branch here.
        return when (actionType) {
            Type.UPDATE -> profileRepo.updateProfile(profile)
            Type.ADD -> profileRepo.createProfile(profile)
        }.flatMap { savedProfile ->
            ixdaDorRepo.updateSubscriberDetail()
                // retry once; if that fails too, report the first error
                .onErrorResumeNext { firstError ->
                    ixdaDorRepo.updateSubscriberDetail()
                        .onErrorResumeNext { Single.error(firstError) }
                }
                .map { savedProfile }
        }
    }

    enum class Type {UPDATE, ADD }
}
