/*
 * Wraps the payments repository so that a caller can fetch the payments for a list of channel
 * names as a Single.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Single
import pl.draribex.foapp.domain.model.payment.Payment
import pl.draribex.foapp.domain.repo.PaymentsRepo

class GetPaymentsUseCase(
    private val paymentsRepo: PaymentsRepo
) {

    operator fun invoke(paymentChannels: List<String>): Single<List<Payment>> {
        return paymentsRepo.getPayments(paymentChannels)
    }

}
