package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo.*
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

object IxdaDorItemConverter : Converter<Void, IxdaDorItemPojo, IxdaDorItem> {

    private const val NOT_SPECIFIED = "NOT_SPECIFIED"

    /**
     * No else branch, so a new IxdaDorItemTypePojo value stops this from compiling until it is
     * routed here or rejected.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): IxdaDorItem =
        when (pojoModel.type) {
            CLIP -> ClipConverter.pojoToDomain(pojoModel)
            VOD -> VodConverter.pojoToDomain(pojoModel)
            EPISODE -> EpisodeConverter.pojoToDomain(pojoModel)
            LIVE -> OttLiveConverter.pojoToDomain(pojoModel)
            // Seasons never pass through this converter; callers must keep them out of the items
            // they convert.
            SEASON -> throw NotImplementedError("season should be fetched with other method")
            SECTION -> SectionConverter.pojoToDomain(pojoModel)
            SERIAL -> SerialConverter.pojoToDomain(pojoModel)
            PROGRAMME -> ProgrammeConverter.pojoToDomain(pojoModel)
            BANNER -> BannerConverter.pojoToDomain(pojoModel)
            BUNDLE -> BundleConverter.pojoToDomain(pojoModel)

            // NotImplementedError is an Error, not an Exception, so a catch (e: Exception) around
            // this call does not stop it.
            CATCH_UP, NOT_DEFINED -> throw NotImplementedError("${pojoModel.type} is no supported by this converter. Add implementation or use other converter")
            // Unlike the cases above, this throws IllegalStateException, which an Exception
            // handler does catch.
            NOT_KNOWN -> throw IllegalStateException("Converter cannot convert model with NOT_KNOWN type.")
        }

    /**
     * Received display schedules list can contain entries without a since date or without a type.
     * This method filters those invalid values and return the rest of valid values.
     *
     * @param pojoModel
     * pojo item model for which we want to get display schedules
     *
     * @return list of valid display schedules
     */
    fun getDisplaySchedulesForPojoModel(pojoModel: IxdaDorItemPojo): List<DisplaySchedule> {
        // A null list gives an empty list. Entries missing since or type are dropped, as is one
        // whose type is literally "NOT_SPECIFIED". A missing tenant is kept as NOT_SPECIFIED, and
        // a missing active becomes false.
        return pojoModel.displaySchedules
            ?.map {
                DisplaySchedule(
                    since = it.since,
                    type = it.type ?: NOT_SPECIFIED,
                    tenant = it.tenant ?: NOT_SPECIFIED,
                    active = it.active ?: false,
                    till = it.till
                )
            }
            ?.filter { it.since != null && it.type != NOT_SPECIFIED }
            ?: emptyList()
    }

    /**
     * Narrower than IxdaDorItemTypeConverter: SECTION, CLIP, BUNDLE, SEASON and CATCH_UP map to
     * NOT_KNOWN here.
     */
    internal fun IxdaDorItemTypePojo.toType(): IxdaDorItem.Type {
        return when (this) {
            BANNER -> IxdaDorItem.Type.BANNER
            VOD -> IxdaDorItem.Type.VOD
            EPISODE -> IxdaDorItem.Type.EPISODE
            LIVE -> IxdaDorItem.Type.OTT_LIVE
            SERIAL -> IxdaDorItem.Type.SERIAL
            PROGRAMME -> IxdaDorItem.Type.OTT_PROGRAMME
            else -> IxdaDorItem.Type.NOT_KNOWN
        }
    }
}
