/*
 * Holds four optional string settings, each null unless set; Moshi generates its JSON adapter.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreeWheelInfoPojo(
  val freewheelServerUrl: String? = null,
  val networkId: String? = null,
  val siteSectionId: String? = null,
  val profile: String? = null
)
