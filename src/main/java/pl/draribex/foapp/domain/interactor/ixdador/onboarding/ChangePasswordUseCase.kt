/*
 * Changes the password by forwarding the new password, the old password and the captcha, in that
 * order, to the repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class ChangePasswordUseCase(private val repo: IxdaDorRepo) {
    operator fun invoke(newPassword: String, oldPassword: String, captcha: String): Completable =
            repo.passwordChange(newPassword, oldPassword, captcha)
}
