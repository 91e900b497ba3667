/*
 * Converts a payment schedule pojo to a domain PaymentSchedule, either through the plain function
 * or through the extension wrapper that calls it.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.PaymentSchedulesPojo
import pl.draribex.foapp.domain.model.payment.PaymentSchedule

/**
 * A missing id or duration becomes 0, a missing type an empty string, and a missing active flag
 * false, while since and till pass through unchanged.
 */
fun paymentSchedulesPojoToDomain(pojo: PaymentSchedulesPojo) =
    PaymentSchedule(
        id = pojo.id ?: 0,
        since = pojo.since,
        till = pojo.till,
        duration = pojo.duration?: 0,
        type = pojo.type?: "",
        active = pojo.active?: false,
        prices = pojo.prices?.map { it.value.toInt() }?: emptyList()
    )

/**
 * JvmName gives the extension a distinct JVM method name, so it does not clash with the top-level
 * function that has the same name and parameter.
 */
@JvmName("paymentSchedulesPojoToDomainExt")
fun PaymentSchedulesPojo.paymentSchedulesPojoToDomain() = paymentSchedulesPojoToDomain(this)
