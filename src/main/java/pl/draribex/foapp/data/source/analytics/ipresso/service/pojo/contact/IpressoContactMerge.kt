/*
 * Pairs a nullable customer identifier with a nullable list of contact entries.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoContactMerge(
    val idCustomer: String?,
    val contacts: List<IpressoContactData>?
)
