/*
 * Holds an avatar's optional id, name and url, each null by default.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileAvatarPojo(
  val id: Int? = null,
  val name: String? = null,
  val url: String? = null,
)
