/*
 * Lists payments for the given channel names, makes a payment for a product and schedule, and
 * submits phone-number data. Each write returns a Completable.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.MsisdnData
import pl.draribex.foapp.domain.model.payment.Payment

interface PaymentsRepo {

    fun getPayments(paymentChannels: List<String>): Single<List<Payment>>

    /**
     * phoneNumber and smsCode default to null, so a caller passes them only where needed.
     */
    fun makePayment(
        productId: Int,
        scheduleId: Int,
        channel: String,
        phoneNumber: String? = null,
        smsCode: String? = null
    ): Completable

    fun providePhoneNumber(msisdnData: MsisdnData): Completable
}
