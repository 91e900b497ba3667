/*
 * Maps legacy Product data to ProductUi and translates type codes between legacy strings and
 * IxdaDorItem.Type in both directions. Both type conversions log unrecognised input through Timber
 * and return a NOT_KNOWN value instead of throwing, so callers always get a result.
 */
@file:Suppress("RedundantVisibilityModifier")

package pl.prilatro.redcdn.portal.converter

import kotlin.jvm.JvmStatic
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.model.ProductUi
import pl.prilatro.redcdn.portal.models.Product
import timber.log.Timber

object ProductMapper {

    /**
     * A null product still yields a ProductUi, with productId -1 and zero or false defaults. A
     * null type becomes an empty string, which maps to NOT_KNOWN and is logged.
     */
    @JvmStatic
    public fun convertProductToProductUi(product: Product?): ProductUi =
        ProductUi(
            productId = product?.id ?: -1,
            seasonId = product?.season?.id,
            serialId = product?.serialId,
            seasonNumber = product?.seasonNumber ?: 0,
            showSeasonNumber = product?.isShowSeasonNumber ?: false,
            showEpisodeNumber = product?.isShowEpisodeNumber ?: false,
            scoreCounter = product?.scoreCounter ?: 0L,
            scoreDenominator = product?.scoreDenominator ?: 0L,
            hasScoreRating = (product?.scoreDenominator ?: 0L) > 0L,
            type = convertProductTypeToIxdaDorItemType(product?.type ?: "")
        )

    @JvmStatic
    public fun convertProductTypeToIxdaDorItemType(type: String): IxdaDorItem.Type {
        // The mapping is many-to-one: EPISODE and VOD_EPISODE both become EPISODE, so converting
        // back always gives "EPISODE". CATCH_UP has no reverse entry and comes back as
        // "NOT_KNOWN".
        return when (type) {
            "SERIAL" -> IxdaDorItem.Type.SERIAL
            "EPISODE" -> IxdaDorItem.Type.EPISODE
            "VOD" -> IxdaDorItem.Type.VOD
            "CLIP" -> IxdaDorItem.Type.CLIP
            "LIVE" -> IxdaDorItem.Type.OTT_LIVE
            "VOD_EPISODE" -> IxdaDorItem.Type.EPISODE
            "CATCH_UP" -> IxdaDorItem.Type.CATCH_UP
            "PROGRAMME" -> IxdaDorItem.Type.OTT_PROGRAMME
            "BANNER" -> IxdaDorItem.Type.BANNER
            else -> {
                Timber.e(IllegalStateException("Unknown type: $type"))
                IxdaDorItem.Type.NOT_KNOWN
            }
        }
    }

    @JvmStatic
    public fun convertIxdaDorItemTypeToLegacyProductType(type: IxdaDorItem.Type) =
        when (type) {
            IxdaDorItem.Type.VOD -> "VOD"
            IxdaDorItem.Type.OTT_LIVE -> "LIVE"
            IxdaDorItem.Type.EPISODE -> "EPISODE"
            IxdaDorItem.Type.SERIAL -> "SERIAL"
            IxdaDorItem.Type.BANNER -> "BANNER"
            IxdaDorItem.Type.OTT_PROGRAMME -> "PROGRAMME"
            IxdaDorItem.Type.CLIP -> "CLIP"
            else -> {
                Timber.e(IllegalStateException("Unknown type: $type"))
                "NOT_KNOWN"
            }
        }

}
