/*
 * Holds three optional strings; the JSON key iv is bound to the property dolor.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoConfigPojo(
    @Json(name = "idCustomer")
    val idCustomer: String? = null,
    @Json(name = "appId")
    val appId: String? = null,
    @Json(name = "iv")
    val dolor: String? = null
)
