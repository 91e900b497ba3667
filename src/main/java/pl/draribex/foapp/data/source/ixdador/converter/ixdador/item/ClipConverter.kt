/*
 * Turns a raw item pojo, whose fields may each be null, into a Clip domain model by filling every
 * absent value with a fixed default. Nested parts are handed to other converters: genres, main
 * category, deep link, provider, production, ad breaks, related item type, payment schedules and
 * links. Display schedules come from IxdaDorItemConverter. The object holds no state, so each call
 * depends only on its argument.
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
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN

/**
 * The first type argument is Nothing, so no value of that type can ever pass through this
 * converter.
 */
internal object ClipConverter : Converter<Nothing, IxdaDorItemPojo, Clip> {

    /**
     * Defaults follow the field's type. A missing id becomes NO_ID, text fields become empty
     * strings, flags become false, and counts and scores become 0. A missing since or till becomes
     * zonedDateTimeMIN or zonedDateTimeMAX, so a pojo with neither gets an unbounded window. Name
     * lists use mapNotNull, so three directors with one null name give two names. Provider and
     * production stay null when absent, unlike mainCategory and adBreaks, which fall back to their
     * EMPTY values. payableSince, payableTill, relatedSeasonId, relatedSeasonNumber and
     * relatedEpisodeNumber are passed through as nullable.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Clip {
        // let only binds the non-null parameter to it for the long argument list. No null check
        // happens here.
        return pojoModel.let {
            // addHttpSchemeIfNeeded runs only on a non-null stripes URL, so a missing one yields
            // an empty previewDataUrl without a scheme being added. DeeplinkConverter is given an
            // empty string when urlApp is missing. relatedSerialId and relatedProductTitle both
            // read clipRelatedSeries, so when it is null they get NO_ID and an empty title
            // together. relatedSeasonId comes from the flat relatedSeasonId field, while the
            // season and episode numbers come from the nested clipRelatedSeason and
            // clipRelatedEpisode objects. screenWriters is filled from the pojo's scriptwriters
            // list.
            Clip(
                id = it.id ?: IxdaDorItem.NO_ID,
                title = it.title.orEmpty(),
                since = it.since ?: zonedDateTimeMIN,
                till = it.till ?: zonedDateTimeMAX,
                displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(it),
                hasAudio = it.hasAudio ?: false,
                isEventProgramme = it.isEvent ?: false,
                hasVideo = it.hasVideo ?: false,
                duration = it.duration ?: 0,
                rating = it.rating ?: 0,
                hasTrailer = it.hasTrailer ?: false,
                previewDataUrl = it.stripesDescriptionUrl?.addHttpSchemeIfNeeded()
                    ?: "",
                originalTitle = it.originalTitle.orEmpty(),
                lead = it.lead.orEmpty(),
                description = it.description.orEmpty(),
                verticalCoverImageUri = it.getVerticalCoverImageUri(),
                logoImageUri = it.getLogoImageUri(),
                coverImageUri = it.getCoverImageUri(),
                bigBgImageUri = it.getBigBgImageUri(),
                genres = it.genres?.map(GenreConverter::pojoToDomain).orEmpty(),
                mainCategory = it.mainCategory?.let(MainCategoryConverter::pojoToDomain) ?: Category.EMPTY,
                shareUrl = it.shareUrl.orEmpty(),
                urlApp = DeeplinkConverter.pojoToDomain(it.urlApp.orEmpty()),
                year = it.year ?: 0,
                directors = it.directors?.mapNotNull { director -> director.name }.orEmpty(),
                actors = it.actors?.mapNotNull { actor -> actor.name }.orEmpty(),
                provider = it.provider?.let(ProductProviderConverter::pojoToDomain),
                production = it.production?.let(ProductProductionConverter::pojoToDomain),
                originals = it.originals ?: false,
                onlyOnTvPlayPremium = it.onlyOnTvPlayPremium ?: false,
                specialOffer = it.specialOffer ?: false,
                payableSince = it.payableSince,
                payableTill = it.payableTill,
                paymentSchedules = it.paymentSchedules?.map(::paymentSchedulesPojoToDomain).orEmpty(),
                loginRequired = it.loginRequired ?: false,
                countries = it.countries?.mapNotNull { country -> country.code }.orEmpty(),
                screenWriters = it.scriptwriters?.mapNotNull { scriptwriter -> scriptwriter.name }
                    .orEmpty(),
                audioLanguages = it.audioLanguages?.mapNotNull { language -> language.name }.orEmpty(),
                subtitleLanguages = it.subtitleLanguages?.mapNotNull { language -> language.name }
                    .orEmpty(),
                slug = it.slug.orEmpty(),
                adBreaks = it.adBreaks?.let(AdBreakConverter::pojoToDomain) ?: AdBreaks.EMPTY,
                relatedItemId = it.clipRelatedId ?: IxdaDorItem.NO_ID,
                relatedItemType = it.clipRelatedItemType?.let(IxdaDorItemTypeConverter::pojoToDomain)
                    ?: IxdaDorItem.Type.NOT_KNOWN,
                relatedSerialId = it.clipRelatedSeries?.id ?: IxdaDorItem.NO_ID,
                relatedProductTitle = it.clipRelatedSeries?.relatedProductTitle.orEmpty(),
                relatedSeasonId = it.relatedSeasonId,
                relatedSeasonNumber = it.clipRelatedSeason?.number,
                relatedEpisodeNumber = it.clipRelatedEpisode?.number,
                scoreCounter = it.scoreCounter ?: 0L,
                scoreDenominator = it.scoreDenominator ?: 0L,
                links = it.links?.map(::relatedLinkPojoToDomain).orEmpty(),
            )
        }
    }
}
