/*
 * Logs a user in by passing an external token to the repository, which emits the resulting
 * subscriber detail as a Single.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Single
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class LoginUserUsingExternalTokenMethodUseCase(private val repo: IxdaDorRepo) {

    operator fun invoke(externalToken: String): Single<SubscriberDetail> =
        repo.loginUsingExternalToken(externalToken)

}
