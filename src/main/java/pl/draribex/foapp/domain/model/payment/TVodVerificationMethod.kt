/*
 * Enumerates verification methods and parses names with a DEFAULT fallback.
 */
package pl.draribex.foapp.domain.model.payment

enum class TVodVerificationMethod {
    DEFAULT,
    MSISDN,
    PIN;

    companion object {
        /**
         * Matches exact, case-sensitive names; null or unknown strings yield DEFAULT.
         */
        fun fromString(str: String?) = values().firstOrNull { it.name == str } ?: DEFAULT
    }
}
