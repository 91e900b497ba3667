/*
 * Turns a legacy Section and its elements into two-line list models. Missing text, image and badge
 * values are replaced with empty defaults, so every item gets non-null fields.
 */
package pl.prilatro.redcdn.portal.converter

import kotlin.jvm.JvmStatic
import pl.prilatro.redcdn.portal.fragments.sections.twoline.TwoLinesListItem
import pl.prilatro.redcdn.portal.fragments.sections.twoline.TwoLinesListItemSection
import pl.prilatro.redcdn.portal.models.ProductBadge
import pl.prilatro.redcdn.portal.models.Section
import pl.prilatro.redcdn.portal.models.SectionElement
import pl.prilatro.redcdn.portal.utils.BadgeHelper
import pl.prilatro.redcdn.portal.utils.get16x9MiniImageUri

object TwoLineSectionMapper {

    public fun map(sectionElements: List<SectionElement>?): List<TwoLinesListItem> =
        sectionElements?.map {
            TwoLinesListItem(
                id = it.item.id,
                type = it.item.type ?: "",
                title = it.item.title ?: "",
                image = it.item.images?.get16x9MiniImageUri() ?: "",
                badge = BadgeHelper().getBadgeFromProduct(it.item) ?: ProductBadge.EMPTY)

        } ?: emptyList()

    @JvmStatic
    public fun map(section: Section, siteSectionLabel: String? = null): TwoLinesListItemSection {
        return TwoLinesListItemSection(
            id = section.id,
            name = section.name ?: "",
            items = map(section.elements),
            adConfig = section.adConfig,
            siteSectionLabel = siteSectionLabel
        )
    }
}
