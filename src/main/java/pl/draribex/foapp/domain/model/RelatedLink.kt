/*
 * Moshi-mapped link of three nullable strings, whose Empty instance uses empty strings rather than
 * nulls.
 */
package pl.draribex.foapp.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelatedLink(

  val name: String?,

  val description: String?,

  val url: String?
) {

  companion object {

    val Empty = RelatedLink("", "", "")
  }
}
