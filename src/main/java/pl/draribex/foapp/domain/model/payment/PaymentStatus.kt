/*
 * Enumerates the states a Payment can report, including an UNKNOWN fallback.
 */
package pl.draribex.foapp.domain.model.payment

enum class PaymentStatus {
    WAITING,
    CONFIRMED,
    CANCELLED,
    BLOCKED,
    UNKNOWN
}
