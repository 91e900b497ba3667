/*
 * Registers a user by passing the login, the captcha and the set of accepted agreements to the
 * repository, returning its Completable.
 */
package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.agreement.Agreement
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class RegisterUserUseCase(private val repo: IxdaDorRepo) {
    operator fun invoke(login: String, captcha: String, acceptedAgreements: Set<Agreement>): Completable =
            repo.register(login, captcha, acceptedAgreements)
}
