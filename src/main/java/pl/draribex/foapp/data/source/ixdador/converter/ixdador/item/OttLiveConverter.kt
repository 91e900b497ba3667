/*
 * Builds an OttLive, returned as Live, from a single IxdaDorItemPojo. Most fields are copied from
 * the pojo, and a fixed fallback is used when the pojo value is null. Genres, main category,
 * provider, production, payment schedules, ad breaks and the app deeplink are each mapped by their
 * own converter. Display schedules are taken from IxdaDorItemConverter. The object keeps no state,
 * so conversions do not depend on call order.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.MainCategoryConverter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.AdBreakConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.GenreConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProductionConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProviderConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.utils.addHttpSchemeIfNeeded
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.ott.OttLive
import pl.draribex.foapp.domain.utils.getZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.getZonedDateTimeMIN

/**
 * The declared result is the Live type, so callers only see the Live view of the OttLive built
 * here.
 */
object OttLiveConverter : Converter<Nothing, IxdaDorItemPojo, Live> {
    /**
     * with(pojoModel) makes the pojo the receiver, so getCoverImageUri, getBigBgImageUri,
     * getVerticalCoverImageUri and getLogoImageUri below are called on it without a qualifier.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Live = with(pojoModel) {
        // A null lead or description becomes an empty string, so OttLive never receives null for
        // these text fields.
        val lead: String = pojoModel.lead ?: ""
        val description: String = pojoModel.description ?: ""

        // A missing since or till falls back to the MIN or MAX ZonedDateTime, which leaves the
        // time window unbounded on that side. Most flags default to false, but visibleOnEpg
        // defaults to true. groupingName tries dvbGroupingName, then title, then "": with
        // dvbGroupingName null and title "News" it is "News". Directors, actors and scriptwriters
        // drop entries with a null name, so [A, null] gives [A]. Countries likewise drop null
        // codes. provider, production, payableSince and payableTill stay null when absent. urlApp
        // passes "" to DeeplinkConverter when the pojo has no value.
        OttLive(
            id = pojoModel.id ?: IxdaDorItem.NO_ID,
            title = pojoModel.title ?: "",
            since = pojoModel.since ?: getZonedDateTimeMIN(),
            till = pojoModel.till ?: getZonedDateTimeMAX(),

            displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojoModel),
            originalTitle = pojoModel.originalTitle ?: "",
            duration = pojoModel.duration ?: 0,
            rating = pojoModel.rating ?: 0,
            lead = lead,
            coverImageUri = getCoverImageUri(),
            bigBgImageUri = getBigBgImageUri(),
            hasAudio = pojoModel.hasAudio ?: false,
            hasVideo = pojoModel.hasVideo ?: false,
            previewDataUrl = pojoModel.stripesDescriptionUrl?.let { additionalParameterUrl -> addHttpSchemeIfNeeded(additionalParameterUrl) }
                ?: "",
            genres = pojoModel.genres?.map { GenreConverter.pojoToDomain(it) }
                ?: listOf(),
            isEventProgramme = pojoModel.isEvent ?: false,
            verticalCoverImageUri = getVerticalCoverImageUri(),
            shareUrl = pojoModel.shareUrl ?: "",
            urlApp = DeeplinkConverter.pojoToDomain(pojoModel.urlApp ?: ""),
            description = description,
            year = pojoModel.year ?: 0,
            mainCategory = pojoModel.mainCategory?.let { MainCategoryConverter.pojoToDomain(it) }
                ?: Category.EMPTY,
            logoImageUri = getLogoImageUri(),
            hasTrailer = pojoModel.hasTrailer ?: false,
            directors = pojoModel.directors?.mapNotNull { it.name }
                ?: listOf(),
            actors = pojoModel.actors?.mapNotNull { it.name }
                ?: listOf(),
            provider = pojoModel.provider?.let { ProductProviderConverter.pojoToDomain(it) },
            production = pojoModel.production?.let { ProductProductionConverter.pojoToDomain(it) },
            originals = pojoModel.originals ?: false,
            onlyOnTvPlayPremium = pojoModel.onlyOnTvPlayPremium ?: false,
            specialOffer = pojoModel.specialOffer ?: false,
            payableSince = pojoModel.payableSince,
            payableTill = pojoModel.payableTill,
            paymentSchedules = pojoModel.paymentSchedules?.map { paymentSchedulePojo -> paymentSchedulesPojoToDomain(paymentSchedulePojo) }
                ?: listOf(),
            loginRequired = pojoModel.loginRequired ?: false,
            visibleOnEpg = pojoModel.visibleOnEpg ?: true,
            groupingName = pojoModel.dvbGroupingName ?: pojoModel.title ?: "",
            screenWriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: listOf(),
            countries = pojoModel.countries?.mapNotNull { it.code } ?: listOf(),
            slug = pojoModel.slug ?: "",
            adBreaks = pojoModel.adBreaks?.let { adBreakPojo -> AdBreakConverter.pojoToDomain(adBreakPojo) }
                ?: AdBreaks.EMPTY
        )
    }
}
