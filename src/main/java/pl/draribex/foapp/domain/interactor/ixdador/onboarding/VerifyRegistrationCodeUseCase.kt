/*
 * Verifies a registration code by running the standard login with the login and code, keeping only
 * success or failure and dropping the emitted value.
 */
package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import io.reactivex.Completable
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase

class VerifyRegistrationCodeUseCase(private val loginUseCase: LoginUserUsingStandardMethodUseCase) {
    operator fun invoke(login: String, code: String): Completable =
            loginUseCase(login, code).ignoreElement()
}
