/*
 * Returns the TVodVerificationMethod from the repository's API info, and throws when that info is
 * null.
 */
package pl.draribex.foapp.domain.interactor.ixdador.payments

import pl.draribex.foapp.domain.model.payment.TVodVerificationMethod
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetTVodVerificationMethodUseCase(
        private val repo: IxdaDorRepo
) {
    operator fun invoke(): TVodVerificationMethod = repo.getApiInfo()!!.tvodVerificationMethod
}
