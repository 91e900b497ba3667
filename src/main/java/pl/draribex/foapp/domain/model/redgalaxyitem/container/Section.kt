/*
 * Describes a dated section that groups items of any type, together with its layout, app deeplink,
 * content kind and optional banner ad settings.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.container

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * An open, non-data class, so equality is by reference unless a subclass overrides it; the three
 * flags default to false and adConfig to null.
 */
open class Section(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    val items: List<IxdaDorItem>,
    val layoutType: LayoutType,
    val urlApp: Deeplink,
    val contentType: ContentType,
    val autoplay: Boolean = false,
    val hasMoreItems: Boolean = false,
    val hasSortChanged: Boolean = false,
    val adConfig: BannerAdConfig? = null
) : ContainerItem<IxdaDorItem> {

    /**
     * Fixed to SECTION for every instance rather than taken from the constructor.
     */
    override val type = IxdaDorItem.Type.SECTION

    enum class ContentType {
        STATIC, ALGORITHMIC, SUBSCRIBER_FAVORITE, SUBSCRIBER_WATCHED, RECOMMENDATION, RELATED_CLIPS, ADVERTISEMENT, APP_INTERNAL, NOT_DEFINED, NOT_KNOWN
    }

    enum class LayoutType {
        BANNER, ONE_LINE, TWO_LINES, LIVE, HERO, LOGO, COLLECTION, BILLBOARD, EPG_FILTER, EPG_SIMPLE, EPG_FULL, LEADERBOARD, COLUMNS, ALPHABET_INDEXED, NOT_KNOWN
    }
}
