/*
 * Passes the caller's MsisdnData to the payments repository's providePhoneNumber and returns that
 * Completable.
 */
package pl.draribex.foapp.domain.interactor.ixdador.payments

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.MsisdnData
import pl.draribex.foapp.domain.repo.PaymentsRepo

class ProvidePhoneDataUseCase(
        private val paymentsRepo: PaymentsRepo
) {
    operator fun invoke(msisdnData: MsisdnData): Completable =
            paymentsRepo.providePhoneNumber(msisdnData)
}
