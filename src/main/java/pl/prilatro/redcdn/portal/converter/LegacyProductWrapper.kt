/*
 * Adapts a legacy Product to BookmarkItemWrapper so it can be held inside a domain Bookmark. Every
 * value is read once when the wrapper is built, so later changes to the product do not reach it.
 */
package pl.prilatro.redcdn.portal.converter

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.redgalaxyitem.BookmarkItemWrapper
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.prilatro.redcdn.portal.models.Product

data class LegacyProductWrapper(val product: Product) : BookmarkItemWrapper() {
    override val id = product.id
    override val type = ProductMapper.convertProductTypeToIxdaDorItemType(product.type)
    override val title = product.title ?: ""
    override val since: ZonedDateTime = product.since.toZoned()
    override val till: ZonedDateTime = product.till.toZoned()
    override val serialId = product.serialId
    /**
     * The next episode is wrapped recursively, with one wrapper per link of the chain.
     */
    override val nextEpisode: IxdaDorItem? = product.nextEpisode?.let(::LegacyProductWrapper)
    override val duration = product.duration
    /**
     * A zero or negative minimum becomes null, and a positive one is narrowed from Long to Int.
     */
    override val bookmarkWatchedMinimumDuration = product.bookmarkWatchedMinimumDuration.takeIf { it > 0 }?.toInt()
}
