/*
 * Builds a Serial domain model from an IxdaDorItemPojo whose fields may be null, replacing each
 * missing value with a default: an empty string, zero, false, an empty list, zonedDateTimeMIN or
 * zonedDateTimeMAX, or an EMPTY sentinel. Nested parts such as genres, main category, provider,
 * production, ad breaks, payment schedules, links and the app deeplink are passed to their own
 * converters or extension functions. The object keeps no state, so calls need no particular order
 * and may repeat.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.MainCategoryConverter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.converter.relatedLinkPojoToDomain
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.AdBreakConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.GenreConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProductionConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProviderConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.utils.addHttpSchemeIfNeeded
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Serial
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN

/**
 * Stateless mapping from IxdaDorItemPojo to Serial. Only the pojo-to-domain direction is defined
 * in this object.
 */
object SerialConverter : Converter<Void, IxdaDorItemPojo, Serial> {

    /**
     * Every field of the result is filled in one constructor call, so a missing pojo field never
     * throws. Only provider, production, payableSince and payableTill stay null when absent. A
     * missing since or till becomes zonedDateTimeMIN or zonedDateTimeMAX. Name and code lists use
     * mapNotNull, which drops null entries: directors [name "A", name null] becomes ["A"]. Genres,
     * payment schedules and links map every element. previewDataUrl is taken from
     * stripesDescriptionUrl after addHttpSchemeIfNeeded. When urlApp is missing, an empty string
     * is still passed to DeeplinkConverter rather than skipping it.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo) = Serial(
        id = pojoModel.id ?: IxdaDorItem.NO_ID,
        title = pojoModel.title ?: "",
        since = pojoModel.since ?: zonedDateTimeMIN,
        till = pojoModel.till ?: zonedDateTimeMAX,
        displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(
            pojoModel
        ),
        originalTitle = pojoModel.originalTitle ?: "",
        duration = pojoModel.duration ?: 0,
        rating = pojoModel.rating ?: 0,
        lead = pojoModel.lead ?: "",
        coverImageUri = getCoverImageUri(pojoModel),
        bigBgImageUri = getBigBgImageUri(pojoModel),
        hasAudio = pojoModel.hasAudio ?: false,
        hasVideo = pojoModel.hasVideo ?: false,
        previewDataUrl = pojoModel.stripesDescriptionUrl?.addHttpSchemeIfNeeded() ?: "",
        genres = pojoModel.genres?.map { GenreConverter.pojoToDomain(it) } ?: emptyList(),
        isEventProgramme = pojoModel.isEvent ?: false,
        verticalCoverImageUri = getVerticalCoverImageUri(pojoModel),
        shareUrl = pojoModel.shareUrl ?: "",
        urlApp = DeeplinkConverter.pojoToDomain(pojoModel.urlApp ?: ""),
        description = pojoModel.description ?: "",
        year = pojoModel.year ?: 0,
        mainCategory = pojoModel.mainCategory?.let { MainCategoryConverter.pojoToDomain(it) } ?: Category.EMPTY,
        logoImageUri = getLogoImageUri(pojoModel),
        hasTrailer = pojoModel.hasTrailer ?: false,
        directors = pojoModel.directors?.mapNotNull { it.name } ?: emptyList(),
        actors = pojoModel.actors?.mapNotNull { it.name } ?: emptyList(),
        provider = pojoModel.provider?.let { ProductProviderConverter.pojoToDomain(it) },
        production = pojoModel.production?.let { ProductProductionConverter.pojoToDomain(it) },
        payableSince = pojoModel.payableSince,
        payableTill = pojoModel.payableTill,
        paymentSchedules = pojoModel.paymentSchedules?.map { it.paymentSchedulesPojoToDomain() } ?: emptyList(),
        originals = pojoModel.originals ?: false,
        onlyOnTvPlayPremium = pojoModel.onlyOnTvPlayPremium ?: false,
        specialOffer = pojoModel.specialOffer ?: false,
        loginRequired = pojoModel.loginRequired ?: false,
        countries = pojoModel.countries?.mapNotNull { it.code } ?: emptyList(),
        screenWriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
        audioLanguages = pojoModel.audioLanguages?.mapNotNull { it.name } ?: emptyList(),
        subtitleLanguages = pojoModel.subtitleLanguages?.mapNotNull { it.name } ?: emptyList(),
        slug = pojoModel.slug ?: "",
        adBreaks = pojoModel.adBreaks?.let { AdBreakConverter.pojoToDomain(it) } ?: AdBreaks.EMPTY,
        scoreCounter = pojoModel.scoreCounter ?: 0,
        scoreDenominator = pojoModel.scoreDenominator ?: 0,
        links = pojoModel.links?.map { it.relatedLinkPojoToDomain() } ?: emptyList()
    )
}
