/*
 * Sets a new password with a reset token; autologin defaults to true, so callers that omit it pass
 * true to the repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class SetPasswordByTokenUseCase(private val repo: IxdaDorRepo) {
    operator fun invoke(newPassword: String,
                        passwordResetToken: String,
                        autologin: Boolean = true): Completable =
            repo.passwordResetByToken(newPassword, passwordResetToken, autologin)
}
