/*
 * A script writer entry read from JSON; a missing name gives null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductScriptWriterPojo(
  val name: String? = null
)
