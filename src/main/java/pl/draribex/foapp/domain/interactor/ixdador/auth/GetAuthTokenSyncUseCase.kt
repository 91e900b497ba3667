/*
 * Returns whatever the repository's getAuthTokenSync yields, passed through unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.auth

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetAuthTokenSyncUseCase(val repo: IxdaDorRepo) {
  operator fun invoke() = repo.getAuthTokenSync()
}
