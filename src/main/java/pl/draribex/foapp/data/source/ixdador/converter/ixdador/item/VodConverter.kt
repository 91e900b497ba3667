/*
 * Turns an IxdaDorItemPojo into a Vod in one stateless call that needs no setup and no call order.
 * Nested parts go to other converters: genres, main category, ad breaks, provider, production and
 * the app deeplink. Display schedules come from IxdaDorItemConverter. Images, payment schedules
 * and links use extension helpers.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.MainCategoryConverter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.AdBreakConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.GenreConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProductionConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProviderConverter
import pl.draribex.foapp.data.source.ixdador.converter.relatedLinkPojoToDomain
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.utils.addHttpSchemeIfNeeded
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Vod
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN

/**
 * Maps a IxdaDorItemPojo to a Vod, replacing each missing field with a fixed default so the
 * domain object gets no nulls. Only provider, producer, payableSince and payableTill stay
 * nullable.
 */
object VodConverter : Converter<Void, IxdaDorItemPojo, Vod> {

    /**
     * Unknown start and end times become zonedDateTimeMIN and zonedDateTimeMAX, so a missing bound
     * gives the widest possible range. People, country and language lists use mapNotNull, so
     * entries without a name or code are dropped rather than kept as blanks. Genres use map, so
     * every entry is converted. The preview URL gets a scheme only when it is present, and is
     * otherwise empty. DeeplinkConverter is always called, even when urlApp is missing and it gets
     * an empty string. For the watched minimum, the given value wins. Failing that, a duration of
     * 3600 yields 3599. With neither value it is 0.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo) = Vod(
        id = pojoModel.id ?: DEFAULT_ID,
        title = pojoModel.title.orEmpty(),
        since = pojoModel.since ?: zonedDateTimeMIN,
        till = pojoModel.till ?: zonedDateTimeMAX,
        displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojoModel),
        isEventProgramme = pojoModel.isEvent ?: false,
        hasAudio = pojoModel.hasAudio ?: false,
        hasVideo = pojoModel.hasVideo ?: false,
        rating = pojoModel.rating ?: 0,
        hasTrailer = pojoModel.hasTrailer ?: false,
        previewDataUrl = pojoModel.stripesDescriptionUrl?.addHttpSchemeIfNeeded().orEmpty(),
        originalTitle = pojoModel.originalTitle.orEmpty(),
        duration = pojoModel.duration ?: 0,
        lead = pojoModel.lead.orEmpty(),
        description = pojoModel.description.orEmpty(),
        verticalCoverImageUri = pojoModel.getVerticalCoverImageUri(),
        logoImageUri = pojoModel.getLogoImageUri(),
        coverImageUri = pojoModel.getCoverImageUri(),
        bigBgImageUri = pojoModel.getBigBgImageUri(),
        genres = pojoModel.genres?.map { GenreConverter.pojoToDomain(it) } ?: emptyList(),
        mainCategory = pojoModel.mainCategory?.let {MainCategoryConverter.pojoToDomain(it) } ?: Category.EMPTY,
        shareUrl = pojoModel.shareUrl.orEmpty(),
        urlApp = DeeplinkConverter.pojoToDomain(pojoModel.urlApp.orEmpty()),
        year = pojoModel.year ?: 0,
        actors = pojoModel.actors?.mapNotNull { it.name } ?: emptyList(),
        directors = pojoModel.directors?.mapNotNull { it.name } ?: emptyList(),
        provider = pojoModel.provider?.let { ProductProviderConverter.pojoToDomain(it) },
        production = pojoModel.production?.let { ProductProductionConverter.pojoToDomain(it) },
        originals = pojoModel.originals ?: false,
        onlyOnTvPlayPremium = pojoModel.onlyOnTvPlayPremium ?: false,
        specialOffer = pojoModel.specialOffer ?: false,
        payableSince = pojoModel.payableSince,
        payableTill = pojoModel.payableTill,
        paymentSchedules = pojoModel.paymentSchedules?.map { it.paymentSchedulesPojoToDomain() } ?: emptyList(),
        loginRequired = pojoModel.loginRequired ?: false,
        countries = pojoModel.countries?.mapNotNull { it.code } ?: emptyList(),
        screenWriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
        audioLanguages = pojoModel.audioLanguages?.mapNotNull { it.name } ?: emptyList(),
        subtitleLanguages = pojoModel.subtitleLanguages?.mapNotNull { it.name } ?: emptyList(),
        slug = pojoModel.slug.orEmpty(),
        adBreaks = pojoModel.adBreaks?.let { AdBreakConverter.pojoToDomain(it) } ?: AdBreaks.EMPTY,
        links = pojoModel.links?.map { it.relatedLinkPojoToDomain() } ?: emptyList(),
        // Falls back to one second short of the full duration when the minimum is not provided
        bookmarkWatchedMinimumDuration = pojoModel.bookmarkWatchedMinimumDuration ?: pojoModel.duration?.minus(1) ?: 0,
        scoreCounter = pojoModel.scoreCounter ?: 0L,
        scoreDenominator = pojoModel.scoreDenominator ?: 0L
    )

    /**
     * Id given to every Vod whose pojo has no id, so all such items share this one value and
     * cannot be told apart by id.
     */
    private const val DEFAULT_ID = -123
}
