/*
 * Fetches badge info from the repo and returns its result unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetBadgeInfoUseCase(private val repo: IxdaDorRepo) {

    operator fun invoke() = repo.getBadgeInfo()
}
