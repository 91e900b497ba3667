/*
 * Returns the repository's basicAuth property, read anew on every invocation.
 */
package pl.draribex.foapp.domain.interactor.ixdador.auth

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetBasicAuthSyncUseCase(val repo: IxdaDorRepo) {
  operator fun invoke() = repo.basicAuth
}
