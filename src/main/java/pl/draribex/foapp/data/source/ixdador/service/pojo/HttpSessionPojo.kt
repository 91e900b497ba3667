/*
 * Moshi-mapped pair of nullable Long values, "till" and "now", where a missing key gives null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HttpSessionPojo(
     val till: Long? = null,
     val now: Long? = null
)
