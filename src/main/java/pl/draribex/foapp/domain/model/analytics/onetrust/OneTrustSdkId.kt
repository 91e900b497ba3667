/*
 * Holds an SDK id and display name for JSON through a generated Moshi adapter, and GEMIUS() builds
 * one fixed instance.
 */
package pl.draribex.foapp.domain.model.analytics.onetrust

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneTrustSdkId(val id: String, val name: String) {
    /**
     * Prints the values without field labels.
     */
    override fun toString(): String = "OneTrustSdkId($id, $name)"

    companion object {
        /**
         * Creates a new instance on every call.
         */
        fun GEMIUS() =
            OneTrustSdkId(id = "3737b05c-8c35-43ab-bedf-c36f9b8a8959", name = "Gemius - Develop and improve products (Android)")
    }
}
