package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

/**
 * Because key has a default, a missing "key" key gives key = null.
 */
@JsonClass(generateAdapter = true)
data class ProductProductionPojo(
  val key: String? = null
)
