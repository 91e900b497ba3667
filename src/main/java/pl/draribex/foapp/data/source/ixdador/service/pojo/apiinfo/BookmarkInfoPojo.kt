/*
 * Holds two optional integers, minTime and percentageWatched, null when absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkInfoPojo(
  val minTime: Int? = null,
  val percentageWatched: Int? = null
)
