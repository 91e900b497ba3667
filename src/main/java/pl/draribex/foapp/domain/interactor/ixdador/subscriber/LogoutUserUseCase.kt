/*
 * Logs the current user out through the repository and completes once that finishes.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class LogoutUserUseCase(private val repo: IxdaDorRepo) {

    operator fun invoke(): Completable = repo.logoutUser()
}
