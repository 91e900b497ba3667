/*
 * Holds the settings for a tracking session; as data classes, both types compare, hash and copy by
 * their field values.
 */
package pl.draribex.foapp.domain.model.analytics.tracking

data class TrackingBoSessionConfig(
    val trackingServerUrl: String,
    val sessionId: String,
    val customerId: Int,
    val subscriberId: Int?,
    val productId: Int?,
    val customData: CustomData?
) {
    /**
     * Extra details that are present only when customData is non-null.
     */
    data class CustomData(val productType: String?)
}
