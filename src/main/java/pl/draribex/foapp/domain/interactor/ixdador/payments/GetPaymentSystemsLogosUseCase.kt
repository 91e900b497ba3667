/*
 * Builds logo image URLs for the subscriber's payment system by appending fixed image paths to the
 * resources URL from the API info.
 */
package pl.draribex.foapp.domain.interactor.ixdador.payments

import pl.draribex.foapp.domain.model.payment.PaymentSystem
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetPaymentSystemsLogosUseCase(
    private val repo: IxdaDorRepo
) {
    operator fun invoke(): List<String> {
        val assetsUrl: String = repo.getApiInfo()?.resourcesUrl ?: ""
        // A missing or empty resources URL returns an empty list before the subscriber detail is
        // read.
        if (assetsUrl.isEmpty()) {
            return emptyList()
        }

        // Blocks the calling thread until the subscriber detail stream emits its first value.
        val paymentSystem = repo.trackSubscriberDetail().blockingFirst().crmPaymentSystem

        return mapPaymentSystemToLogoUrls(paymentSystem, assetsUrl)
    }

    companion object {
        /**
         * For example, a resources URL of res with SWEDBANK gives res/images/visa.png and
         * res/images/mastercard.png; payment systems not listed give an empty list.
         */
        private fun mapPaymentSystemToLogoUrls(paymentSystem: PaymentSystem,
                                               assetsUrl: String): List<String> = when (paymentSystem) {
            PaymentSystem.BRAINTREE -> listOf("$assetsUrl/images/paypal.png")
            PaymentSystem.SWEDBANK -> listOf("$assetsUrl/images/visa.png", "$assetsUrl/images/mastercard.png")
            PaymentSystem.FORTUMO -> listOf("$assetsUrl/images/fortumo.png")
            else -> emptyList()
        }
    }
}
