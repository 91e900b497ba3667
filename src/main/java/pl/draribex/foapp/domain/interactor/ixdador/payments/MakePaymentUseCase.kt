/*
 * Makes a payment for a product and schedule over the given channel; phoneNumber and smsCode
 * default to null and reach the repository unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.payments

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.PaymentsRepo

class MakePaymentUseCase(
        private val paymentsRepo: PaymentsRepo
) {
    operator fun invoke(productId: Int, scheduleId: Int, channel: String, phoneNumber: String? = null, smsCode: String? = null): Completable =
            paymentsRepo.makePayment(productId, scheduleId, channel, phoneNumber, smsCode)
}
