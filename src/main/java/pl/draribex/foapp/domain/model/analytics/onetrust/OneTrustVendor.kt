/*
 * Maps each vendor to a string id that may mix letters and digits.
 */
package pl.draribex.foapp.domain.model.analytics.onetrust

enum class OneTrustVendor(val id: String) {
    GEMIUS("328"),
    IPRESSO("IP1")
}
