package pl.draribex.foapp.domain.interactor.ixdador.profile

import pl.draribex.foapp.domain.repo.ProfileRepo

/**
 * The uid is returned synchronously rather than as a stream.
 */
class GetCurrentProfileUidUseCase(private val profileRepo: ProfileRepo){

    /**
     * Get uid of current profile
     *  @see [pl.draribex.foapp.domain.model.Profile.uid]
     */
    operator fun invoke(): String? = profileRepo.getCurrentProfileUid()
}
