/*
 * Enumerates payment providers, and fromString maps raw text onto them.
 */
package pl.draribex.foapp.domain.model.payment

enum class PaymentSystem {
    BRAINTREE,
    FORTUMO,
    SWEDBANK,
    UNKNOWN,
    NOT_SET;

    companion object {

        /**
         * Null or empty text gives NOT_SET, an exact case-sensitive name match gives that value,
         * and anything else gives UNKNOWN; for example, "braintree" gives UNKNOWN.
         */
        fun fromString(str: String?) = when {
            str.isNullOrEmpty() -> NOT_SET
            else -> PaymentSystem.values().firstOrNull { it.name == str } ?: UNKNOWN
        }
    }
}
