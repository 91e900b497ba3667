/*
 * Holds three optional Gemius host and script strings, each null when absent from JSON.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GemiusInfoPojo(
    val emitterHost: String? = null,
    val hitCollectorHost: String? = null,
    val scriptIdentifier: String? = null
)
