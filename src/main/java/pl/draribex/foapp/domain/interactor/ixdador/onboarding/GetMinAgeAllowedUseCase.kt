/*
 * Returns the minimum allowed age from the repository's API info, or 0 when that info is null.
 */
package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetMinAgeAllowedUseCase(
        private val repo: IxdaDorRepo
) {

    operator fun invoke() = repo.getApiInfo()?.minAgeAllowed ?: 0
}
