/*
 * Logs a user in with a login and password through the repository, which emits the resulting
 * subscriber detail as a Single.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Single
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class LoginUserUsingStandardMethodUseCase(private val repo: IxdaDorRepo) {

    operator fun invoke(login: String, password: String): Single<SubscriberDetail> =
        repo.loginUsingStandardMethod(login, password)

}
