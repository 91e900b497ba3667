/*
 * Enumerates four payment channel kinds; Payment itself stores its channel as a String.
 */
package pl.draribex.foapp.domain.model.payment

enum class PaymentChannel {
    POSTPAID,
    PREPAID_ONLINE,
    PROVISIONING,
    FREE
}
