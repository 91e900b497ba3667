/*
 * Maps every IxdaDorItemTypePojo value to its IxdaDorItem.Type counterpart. Unlike
 * IxdaDorItemConverter, it never throws.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo.*
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

object IxdaDorItemTypeConverter : Converter<Void, IxdaDorItemTypePojo, IxdaDorItem.Type> {

    /**
     * Never throws, so it can map any type, including the ones IxdaDorItemConverter.pojoToDomain
     * rejects.
     */
    override fun pojoToDomain(type: IxdaDorItemTypePojo): IxdaDorItem.Type {
        // The else branch takes only NOT_DEFINED and NOT_KNOWN, so both map to NOT_KNOWN. Any new
        // enum value would also land there without a compile error.
        return when (type) {
            VOD -> IxdaDorItem.Type.VOD
            BANNER -> IxdaDorItem.Type.BANNER
            EPISODE -> IxdaDorItem.Type.EPISODE
            // LIVE and PROGRAMME take the OTT_ names, as in IxdaDorItemConverter's toType.
            LIVE -> IxdaDorItem.Type.OTT_LIVE
            SERIAL -> IxdaDorItem.Type.SERIAL
            PROGRAMME -> IxdaDorItem.Type.OTT_PROGRAMME
            SECTION -> IxdaDorItem.Type.SECTION
            CATCH_UP -> IxdaDorItem.Type.CATCH_UP
            BUNDLE -> IxdaDorItem.Type.BUNDLE
            SEASON -> IxdaDorItem.Type.SEASON
            CLIP -> IxdaDorItem.Type.CLIP
            else -> IxdaDorItem.Type.NOT_KNOWN
        }
    }
}
