/*
 * Builds a domain AdBreaks from a response object, filling every missing field with a default.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.AdBreakPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks

object AdBreakConverter : Converter<Nothing, AdBreakPojo, AdBreaks> {

    /**
     * Null placement becomes "UNDEFINED", a null seek flag becomes false and null cue points
     * become an empty list; otherwise each cue point is reduced to its time, keeping their order.
     */
    override fun pojoToDomain(pojoModel: AdBreakPojo): AdBreaks =
            AdBreaks(
                    pojoModel.placement ?: "UNDEFINED",
                    pojoModel.allowSeekForwardWithoutShowingAd ?: false,
                    pojoModel.cuePoints?.map { it.time } ?: emptyList()
            )
}
