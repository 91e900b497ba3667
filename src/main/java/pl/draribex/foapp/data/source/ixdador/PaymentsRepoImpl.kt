/*
 * Wraps the payment endpoints of the remote service, running each call on the IO scheduler and
 * mapping network exceptions. After any payment attempt the paid products are reloaded, so
 * ownership reflects the purchase.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.PaymentConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.MsisdnData
import pl.draribex.foapp.domain.model.payment.Payment
import pl.draribex.foapp.domain.model.payment.PaymentBody
import pl.draribex.foapp.domain.repo.PaidProductRepo
import pl.draribex.foapp.domain.repo.PaymentsRepo

class PaymentsRepoImpl(
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val paidProductRepo: PaidProductRepo
) : PaymentsRepo {


    override fun getPayments(paymentChannels: List<String>): Single<List<Payment>> =
        ixdaDorRemoteService.getPaymentsForPaymentChannels(paymentChannels)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { PaymentConverter.pojoListToDomainList(it.items) }


    override fun providePhoneNumber(msisdnData: MsisdnData): Completable =
        ixdaDorRemoteService.providePhoneNumber(msisdnData)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()

    override fun makePayment(
        productId: Int,
        scheduleId: Int,
        channel: String,
        phoneNumber: String?,
        smsCode: String?
    ): Completable =  ixdaDorRemoteService.makePayment(
        productId, scheduleId, channel, PaymentBody(phoneNumber, smsCode)
    ).subscribeOn(Schedulers.io())
        .mapNetworkExceptions()
        .andThen(paidProductRepo.reloadPaidProducts())
        .onErrorResumeNext {
            // Runs when the payment fails and also when the reload after a successful payment
            // fails; this reload's own error is dropped and the first error is passed on.
            paidProductRepo.reloadPaidProducts().onErrorComplete()
                .andThen(Completable.error(it))
        }

}
