/*
 * Exposes the repository's hasToken stream as an Observable of sign-in status.
 */
package pl.draribex.foapp.domain.interactor.ixdador.auth

import io.reactivex.Observable

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class TrackSignInStatusUseCase(private val repo: IxdaDorRepo) {
  operator fun invoke(): Observable<Boolean> = repo.hasToken()
}
