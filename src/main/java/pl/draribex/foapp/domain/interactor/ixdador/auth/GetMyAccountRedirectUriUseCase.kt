/*
 * Takes the login token from the repository, then maps it into the My Account redirect URI; any
 * token error fails the Single.
 */
package pl.draribex.foapp.domain.interactor.ixdador.auth

import io.reactivex.Single

import pl.draribex.foapp.domain.repo.SubscriberLoginRedirectRepo

class GetMyAccountRedirectUriUseCase constructor(private val repo: SubscriberLoginRedirectRepo) {
    operator fun invoke(): Single<String> = repo.getLoginToken().map { repo.getMyAccountRedirectUri(it) }
}
