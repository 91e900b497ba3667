/*
 * Carries the service label, which falls back to DEFAULT_SERVICE when omitted.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

data class ServiceParameters(val service: String = DEFAULT_SERVICE) {
    companion object {
        const val DEFAULT_SERVICE = "aVOD"
    }
}
