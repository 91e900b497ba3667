/*
 * Fetches a login token asynchronously and builds an account redirect URI from a token.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Single

interface SubscriberLoginRedirectRepo {

    fun getLoginToken(): Single<String>

    fun getMyAccountRedirectUri(loginToken: String): String
}
