package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import org.threeten.bp.Duration
import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.MainCategoryConverter
import pl.draribex.foapp.data.source.ixdador.converter.relatedLinkPojoToDomain
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.AdBreakConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.GenreConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProductionConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProviderConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.dvb.NO_DVB_ID
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN

/**
 * Stateless singleton that maps a IxdaDorItemPojo to a Programme; it fills every absent scalar,
 * string and list field with a fixed default, while provider and production stay null when
 * missing.
 */
object ProgrammeConverter : Converter<Void, IxdaDorItemPojo, Programme> {

    /**
     * Missing ids become sentinels: id and ottRecordingId fall back to -123, and
     * dvbLiveId is always NO_DVB_ID whatever the pojo holds. A missing since or till widens
     * to zonedDateTimeMIN or zonedDateTimeMAX, and catchupTill falls back to zonedDateTimeMIN.
     * Directors, actors and scriptwriters drop entries with a null name, and countries drops those
     * with a null code.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Programme {
        // The duration fallback reads the raw since and till, not their defaults. Integer division
        // drops any part of a second: an airing from 20:00:00 to 21:30:00.750 gives 5,400,750 ms,
        // which becomes 5400 s.
        return Programme(
            id = pojoModel.id ?: IxdaDorItem.NO_ID,
            type = IxdaDorItem.Type.OTT_PROGRAMME,
            title = pojoModel.title ?: "",
            since = pojoModel.since ?: zonedDateTimeMIN,
            till = pojoModel.till ?: zonedDateTimeMAX,
            originalTitle = pojoModel.originalTitle ?: "",
            // Falls back to the length of the airing window, in seconds, or 0 without both ends
            duration = pojoModel.duration ?: pojoModel.since?.let { since ->
                pojoModel.till?.let { till ->
                    Duration.between(since, till).toMillis().toInt() / 1000
                }
            } ?: 0,
            rating = pojoModel.rating ?: 0,
            lead = pojoModel.lead ?: "",
            displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojoModel),
            coverImageUri = getCoverImageUri(pojoModel),
            bigBgImageUri = getBigBgImageUri(pojoModel),
            hasAudio = pojoModel.hasAudio ?: false,
            hasVideo = pojoModel.hasVideo ?: false,
            genres = pojoModel.genres?.map { GenreConverter.pojoToDomain(it) } ?: emptyList(),
            isEventProgramme = pojoModel.isEvent ?: false,
            verticalCoverImageUri = getVerticalCoverImageUri(pojoModel),
            shareUrl = pojoModel.shareUrl ?: "",
            urlApp = DeeplinkConverter.pojoToDomain(pojoModel.urlApp ?: ""),
            description = pojoModel.description ?: "",
            year = pojoModel.year ?: 0,
            mainCategory = pojoModel.mainCategory?.let { MainCategoryConverter.pojoToDomain(it) }
                ?: Category.EMPTY,
            logoImageUri = getLogoImageUri(pojoModel),

            // live
            ottLiveId = pojoModel.live?.id ?: 0,
            ottLiveTitle = pojoModel.live?.title ?: "",

            // VOD
            ottRecordingId = pojoModel.programRecordingId ?: -123,
            dvbLiveId = NO_DVB_ID,
            catchupTill = pojoModel.catchupTill ?: zonedDateTimeMIN,
            hasTrailer = pojoModel.hasTrailer ?: false,

            // additional fields
            directors = pojoModel.directors?.mapNotNull { it.name } ?: emptyList(),
            actors = pojoModel.actors?.mapNotNull { it.name } ?: emptyList(),
            provider = pojoModel.provider?.let { ProductProviderConverter.pojoToDomain(it) },
            production = pojoModel.production?.let { ProductProductionConverter.pojoToDomain(it) },
            originals = pojoModel.originals ?: false,
            onlyOnTvPlayPremium = pojoModel.onlyOnTvPlayPremium ?: false,
            specialOffer = pojoModel.specialOffer ?: false,
            countries = pojoModel.countries?.mapNotNull { it.code } ?: emptyList(),
            screenWriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
            slug = pojoModel.slug ?: "",
            adBreaks = pojoModel.adBreaks?.let { AdBreakConverter.pojoToDomain(it) }
                ?: AdBreaks.EMPTY,
            links = pojoModel.links?.map { relatedLinkPojoToDomain(it) } ?: emptyList()
        )
    }

}
