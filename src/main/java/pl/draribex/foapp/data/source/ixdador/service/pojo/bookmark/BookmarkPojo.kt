/*
 * Bookmark as parsed from JSON: an optional item, play time and modified and watched timestamps,
 * all nullable and defaulting to null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

@JsonClass(generateAdapter = true)
data class BookmarkPojo(
    val item: IxdaDorItemPojo? = null,
    val playTime: Int? = null,
    val modifiedAt: ZonedDateTime? = null,
    val watchedAt: ZonedDateTime? = null,
)
