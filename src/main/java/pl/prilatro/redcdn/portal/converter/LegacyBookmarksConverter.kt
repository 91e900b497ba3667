/*
 * Converts between legacy bookmark wrappers and domain Bookmark objects in both directions.
 * fromLegacyModel wraps each legacy product in LegacyProductWrapper. toLegacyProductList unwraps
 * only bookmarks whose item is that wrapper, so other items are dropped and the Product instances
 * inside the bookmarks are returned.
 */
package pl.prilatro.redcdn.portal.converter

import java.util.Date
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.prilatro.redcdn.portal.models.Bookmarks
import pl.prilatro.redcdn.portal.models.Product
import pl.prilatro.redcdn.portal.models.Status

fun List<Bookmarks.ProductWrapper>.fromLegacyWatched(): List<Bookmark> {
    return fromLegacyModel(Bookmark.Type.WATCHED)
}

fun List<Bookmarks.ProductWrapper>.fromLegacyModel(type: Bookmark.Type): List<Bookmark> {
    return map {
        Bookmark(
            bookmarkType = type,
            playTime = it.playTime,
            watchedAt = it.watchedAt?.toZoned(),
            modifiedAt = it.modifiedAt.toZoned(),
            item = LegacyProductWrapper(it.item)
        )
    }
}

fun List<Bookmark>.toLegacyProductList(): List<Product> {
    return map { bookmark ->
        (bookmark.item as? LegacyProductWrapper)?.product?.let {
            it.status = (it.status ?: Status()).apply {
                // Progress is a whole-number percentage from truncating division: a playTime of
                // 450 with a duration of 1800 gives 25. A negative playTime or a zero duration
                // gives null. The status is changed on the wrapped product itself.
                progressWatching = if (bookmark.playTime >= 0 && it.duration > 0) {
                    ((bookmark.playTime * 100) / it.duration)
                } else null
            }
            // Episodes take the images of their season's serial, which are null when the season or
            // serial is missing.
            if (bookmark.item.type == IxdaDorItem.Type.EPISODE) {
                it.images = it.season?.serial?.images
            }

            it
        }
    }.filterNotNull()
}

// A missing date is treated as the epoch.
internal fun Date?.toZoned(): ZonedDateTime = ServerTime.inServerZone(this?.time ?: 0L)
