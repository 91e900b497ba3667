/*
 * Request body for the activityAdd call. Every field is nullable, and Moshi is asked to generate
 * its JSON adapter.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.activity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoActivityAdd(
        val idCustomer: String?,
        val typeContact: Int?,
        val idContact: String?,
        val key: String?,
        val parameter: Map<String, Any>?) {
        
}
