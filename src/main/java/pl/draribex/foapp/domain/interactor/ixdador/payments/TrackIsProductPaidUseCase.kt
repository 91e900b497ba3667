/*
 * Streams whether a product is paid, with the repository's paid-status stream used only while the
 * user is signed in.
 */
package pl.draribex.foapp.domain.interactor.ixdador.payments

import io.reactivex.Observable
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.repo.PaidProductRepo

class TrackIsProductPaidUseCase(
        private val paidProductRepo: PaidProductRepo,
        private val trackSignInUseCase: TrackSignInStatusUseCase
) {
    operator fun invoke(id: Int): Observable<Boolean> = trackSignInUseCase()
            .flatMap {
                if (!it) {
                    Observable.just(false)
                } else {
                    paidProductRepo.trackIsProductPaid(id)
                }
            }
}
