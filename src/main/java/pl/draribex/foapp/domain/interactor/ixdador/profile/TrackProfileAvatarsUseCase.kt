/*
 * Passes through the repository's avatar list as an Observable without filtering or mapping;
 * callers receive each list it emits.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.ProfileAvatar
import pl.draribex.foapp.domain.repo.ProfileRepo

class TrackProfileAvatarsUseCase(private val profileRepo: ProfileRepo) {

    /**
     * Get available profile avatars
     */
    operator fun invoke(): Observable<List<ProfileAvatar>> {
        return profileRepo.getAvatars()
    }
}
