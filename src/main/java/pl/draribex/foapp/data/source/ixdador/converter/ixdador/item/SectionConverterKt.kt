/*
 * Holds extension mappers from section POJO types to domain types, and JvmName fixes the class
 * name Java callers see. Both enum mappers are when expressions over every constant, so adding a
 * POJO constant fails compilation until it is mapped.
 */
@file:JvmName("SectionConverterKt")

package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.SectionAdConfigPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionLayoutPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.ContentType
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.LayoutType

/**
 * Parses adSystem through AdSystem.fromString and turns a null spaceIdMobile into an empty string.
 * A null keywords list stays null, while null entries inside a present list are removed.
 */
fun SectionAdConfigPojo.toAdConfig() = BannerAdConfig(
    adSystem = BannerAdConfig.AdSystem.fromString(adSystem),
    spaceId = spaceIdMobile ?: "",
    keywords = keywords?.filterNotNull(),
)

fun SectionLayoutPojo.toType() = when (this) {
    SectionLayoutPojo.HERO -> LayoutType.HERO
    SectionLayoutPojo.LOGO -> LayoutType.LOGO
    // Banner list layouts render as plain banners, so both POJO values collapse to BANNER.
    SectionLayoutPojo.BANNER, SectionLayoutPojo.BANNER_LIST -> LayoutType.BANNER
    SectionLayoutPojo.ONE_LINE -> LayoutType.ONE_LINE
    // TWO_LINE and TWO_LINES are separate POJO spellings of the same layout and both become
    // TWO_LINES.
    SectionLayoutPojo.TWO_LINE, SectionLayoutPojo.TWO_LINES -> LayoutType.TWO_LINES
    SectionLayoutPojo.LIVE -> LayoutType.LIVE
    SectionLayoutPojo.COLLECTION -> LayoutType.COLLECTION
    SectionLayoutPojo.BILLBOARD -> LayoutType.BILLBOARD
    SectionLayoutPojo.EPG_FILTER -> LayoutType.EPG_FILTER
    SectionLayoutPojo.EPG_SIMPLE -> LayoutType.EPG_SIMPLE
    SectionLayoutPojo.EPG_FULL -> LayoutType.EPG_FULL
    SectionLayoutPojo.LEADERBOARD -> LayoutType.LEADERBOARD
    // Custom sections have no layout of their own and fall back to the single-line layout.
    SectionLayoutPojo.CUSTOM -> LayoutType.ONE_LINE
    // Unlike the content type mapper, this one merges NOT_DEFINED and NOT_KNOWN into the single
    // value NOT_KNOWN.
    SectionLayoutPojo.NOT_DEFINED, SectionLayoutPojo.NOT_KNOWN -> LayoutType.NOT_KNOWN
}

/**
 * Most values map one to one by name, except SUBSCRIBER_FAVOURITE, whose spelling changes to
 * SUBSCRIBER_FAVORITE.
 */
fun SectionContentTypePojo.toType() = when (this) {
    SectionContentTypePojo.NOT_DEFINED -> ContentType.NOT_DEFINED
    SectionContentTypePojo.NOT_KNOWN -> ContentType.NOT_KNOWN
    SectionContentTypePojo.ALGORITHMIC -> ContentType.ALGORITHMIC
    SectionContentTypePojo.STATIC -> ContentType.STATIC
    SectionContentTypePojo.SUBSCRIBER_FAVOURITE -> ContentType.SUBSCRIBER_FAVORITE
    SectionContentTypePojo.SUBSCRIBER_WATCHED -> ContentType.SUBSCRIBER_WATCHED
    SectionContentTypePojo.RECOMMENDATION -> ContentType.RECOMMENDATION
    SectionContentTypePojo.RELATED_CLIPS -> ContentType.RELATED_CLIPS
    // The custom content type becomes ADVERTISEMENT, matching the custom ad config that
    // SectionConverter reads.
    SectionContentTypePojo.CUSTOM -> ContentType.ADVERTISEMENT
}
