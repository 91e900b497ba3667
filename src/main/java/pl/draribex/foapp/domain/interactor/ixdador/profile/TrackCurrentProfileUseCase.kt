/*
 * Exposes the repository's current-profile stream unchanged, so subscribers receive whatever
 * updates that stream emits.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.repo.ProfileRepo

class TrackCurrentProfileUseCase(private val profileRepo: ProfileRepo){

    operator fun invoke(): Observable<Profile> = profileRepo.trackCurrentProfile()
}
