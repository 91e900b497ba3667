/*
 * Passes through the repository's stream of all profiles unchanged; each emission is the whole
 * list rather than one changed profile.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.repo.ProfileRepo

/**
 * Tracks the list of all profiles
 */
class TrackProfileListUseCase(private val profileRepo: ProfileRepo){

    operator fun invoke(): Observable<List<Profile>> = profileRepo.trackAllProfiles()
}
