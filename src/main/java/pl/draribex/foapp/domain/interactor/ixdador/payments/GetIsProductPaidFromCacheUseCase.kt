/*
 * Answers synchronously whether a product is paid: false when signed out, otherwise the
 * repository's cached answer, which may be null.
 */
package pl.draribex.foapp.domain.interactor.ixdador.payments

import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.repo.PaidProductRepo

class GetIsProductPaidFromCacheUseCase(
        private val repo: PaidProductRepo,
        private val trackSignInUseCase: TrackSignInStatusUseCase
) {
    operator fun invoke(id: Int): Boolean? =
            if (trackSignInUseCase().blockingFirst()) {
                repo.getIsProductPaidFromCache(id)
            } else {
                false
            }
}
