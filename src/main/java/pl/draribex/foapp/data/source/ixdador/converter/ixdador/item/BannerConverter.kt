/*
 * Builds a Banner domain model from an IxdaDorItemPojo in a single pass and fills each absent
 * value with a neutral default instead of failing. Nested values such as genres, provider,
 * production, main category, ad breaks, deeplink and related links are handed to their own
 * converters. Image URIs and display schedules come from helper calls. The object holds no state
 * of its own.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.MainCategoryConverter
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
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Banner
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN

/**
 * Implements pojoToDomain, which turns one item pojo into one Banner.
 */
object BannerConverter : Converter<Void, IxdaDorItemPojo, Banner> {

    /**
     * Null ids become IxdaDorItem.NO_ID. Other nulls become empty strings for text, zero for
     * numbers, false for flags, empty lists, Category.EMPTY or AdBreaks.EMPTY. A null since or
     * till falls back to zonedDateTimeMIN or zonedDateTimeMAX, so a pojo with neither gets an
     * unbounded window. Name lists use mapNotNull, so actors named "A", null, "B" give ["A", "B"],
     * while genres and links are mapped one to one. A null urlApp becomes "" before
     * DeeplinkConverter, so that converter runs for every banner. Only provider and production can
     * stay null.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo) = Banner(
        id = pojoModel.id?.toInt() ?: IxdaDorItem.NO_ID,
        title = pojoModel.title ?: "",
        since = pojoModel.since ?: zonedDateTimeMIN,
        till = pojoModel.till ?: zonedDateTimeMAX,
        displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojoModel),
        originalTitle = pojoModel.originalTitle ?: "",
        duration = pojoModel.duration?.toInt() ?: 0,
        lead = pojoModel.lead ?: "",
        description = pojoModel.description ?: "",
        verticalCoverImageUri = getVerticalCoverImageUri(pojoModel),
        shareUrl = pojoModel.shareUrl ?: "",
        urlApp = DeeplinkConverter.pojoToDomain(pojoModel.urlApp ?: ""),
        year = pojoModel.year?.toInt() ?: 0,
        logoImageUri = getLogoImageUri(pojoModel),
        coverImageUri = getCoverImageUri(pojoModel),
        bigBgImageUri = getBigBgImageUri(pojoModel),
        genres = pojoModel.genres?.map { GenreConverter.pojoToDomain(it) } ?: emptyList(),
        actors = pojoModel.actors?.mapNotNull { it.name } ?: emptyList(),
        directors = pojoModel.directors?.mapNotNull { it.name } ?: emptyList(),
        provider = pojoModel.provider?.let { ProductProviderConverter.pojoToDomain(it) },
        production = pojoModel.production?.let { ProductProductionConverter.pojoToDomain(it) },
        mainCategory = pojoModel.mainCategory?.let { MainCategoryConverter.pojoToDomain(it) } ?: Category.EMPTY,
        originals = pojoModel.originals ?: false,
        onlyOnTvPlayPremium = pojoModel.onlyOnTvPlayPremium ?: false,
        specialOffer = pojoModel.specialOffer ?: false,
        isEventProgramme = pojoModel.isEvent ?: false,
        hasTrailer = pojoModel.hasTrailer ?: false,
        hasAudio = pojoModel.hasAudio ?: false,
        hasVideo = pojoModel.hasVideo ?: false,
        rating = pojoModel.rating?.toInt() ?: 0,
        previewDataUrl = pojoModel.stripesDescriptionUrl?.addHttpSchemeIfNeeded() ?: "",
        countries = pojoModel.countries?.mapNotNull { it.code } ?: emptyList(),
        screenWriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
        audioLanguages = pojoModel.audioLanguages?.mapNotNull { it.name } ?: emptyList(),
        subtitleLanguages = pojoModel.subtitleLanguages?.mapNotNull { it.name } ?: emptyList(),
        slug = pojoModel.slug ?: "",
        adBreaks = pojoModel.adBreaks?.let { AdBreakConverter.pojoToDomain(it) } ?: AdBreaks.EMPTY,
        links = pojoModel.links?.let { list -> list.map { relatedLinkPojoToDomain(it) } } ?: emptyList()
    )
}
