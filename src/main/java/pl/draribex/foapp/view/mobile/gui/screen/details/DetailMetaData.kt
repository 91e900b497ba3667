/*
 * Immutable holder for the metadata shown on the product details screen. Every property has a
 * default, so an instance can be built empty or partly filled through named arguments and then
 * changed with copy.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import kotlin.collections.emptyList
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.model.DictionariesUi
import pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi

/**
 * Most optional values default to null, but scoreDenominator defaults to 0, so any code that
 * divides scoreCounter by it must check for zero first.
 */
data class DetailMetaData(
    val productId: Int = IxdaDorItem.NO_ID,
    val productTitle: String? = null,
    val parentTitle: String? = null,
    val tillDate: String? = null,
    val programmeStartEndTime: String = "",
    val shareUrl: String? = null,
    val productYear: Int? = null,
    val productRating: Int? = null,
    val lead: String? = null,
    val description: String? = null,
    val hasRating: Boolean = false,
    val scoreCounter: Long? = null,
    val scoreDenominator: Long = 0,
    val dictionariesUi: DictionariesUi = DictionariesUi(),
    val showSeasonNumber: Boolean = false,
    val showEpisodeNumber: Boolean = false,
    val seasonNumber: Int? = null,
    val type: IxdaDorItem.Type = IxdaDorItem.Type.NOT_KNOWN,
    val isEvent: Boolean = false,
    val relatedLinks: List<RelatedLinkUi> = emptyList()
)
