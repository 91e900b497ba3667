/*
 * Sets the user's gender by forwarding the chosen GenderType to the repository and returning its
 * Completable unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.subscriber.GenderType
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class SetGenderUseCase(
        private val repo: IxdaDorRepo
) {
    operator fun invoke(gender: GenderType): Completable =
            repo.setGender(gender)
}
