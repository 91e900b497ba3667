/*
 * Carries one nullable customer identifier that its adapter maps to JSON.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoBaseRequest(
    val idCustomer: String?
)
