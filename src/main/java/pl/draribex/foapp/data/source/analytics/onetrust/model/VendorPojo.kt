package pl.draribex.foapp.data.source.analytics.onetrust.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One vendor of the OneTrust vendor list. A numeric id is read as text, so it compares with
 * OneTrustVendor ids.
 */
@JsonClass(generateAdapter = true)
data class VendorPojo(
    @Json(name = "id") val id: String? = null,
    @Json(name = "purposes") val purposes: List<Int>? = null
)
