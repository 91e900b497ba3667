/*
 * Holds a profile from JSON, where the key kids maps to isKid and each other key matches its
 * property name; an absent key leaves its property null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfilePojo(
  @Json(name = "id") val id: Int? = null,
  @Json(name = "name") val name: String? = null,
  @Json(name = "uid") val uid: String? = null,
  @Json(name = "token") val token: String? = null,
  @Json(name = "color") val color: String? = null,
  @Json(name = "createdAt") val createdAt: String? = null,
  @Json(name = "kids") val isKid: Boolean? = null,
  @Json(name = "avatar") val avatar: ProfileAvatarPojo? = null,
)
