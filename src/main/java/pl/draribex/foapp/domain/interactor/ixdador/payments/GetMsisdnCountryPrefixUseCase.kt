/*
 * Returns the msisdnCountryPrefix from the repository's API info, and throws when that info is
 * null.
 */
package pl.draribex.foapp.domain.interactor.ixdador.payments

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetMsisdnCountryPrefixUseCase(
        private val repo: IxdaDorRepo
) {
    operator fun invoke() = repo.getApiInfo()!!.msisdnCountryPrefix
}
