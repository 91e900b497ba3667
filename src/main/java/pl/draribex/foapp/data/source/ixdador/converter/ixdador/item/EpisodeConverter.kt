/*
 * Converts an item pojo from the ixdador source into a domain Episode and replaces each absent
 * field with a neutral value: an empty string, zero, false, an empty list, an EMPTY constant, or
 * the MIN/MAX date bounds. Nested parts such as payment schedules, genres, the main category, the
 * deeplink and ad breaks are passed to their own converters. Once the episode is built, an
 * optional next-episode pojo becomes a second Episode copied from the first, with a few fields
 * replaced, and is attached to it. The order is fixed: the current episode must exist before it
 * can serve as the template for the next one.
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
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.getMini16x9ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.NextEpisodePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.utils.addHttpSchemeIfNeeded
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.utils.ConverterHelper
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Holds no state, so the single instance can convert any number of pojos in turn.
 */
object EpisodeConverter : Converter<Nothing, IxdaDorItemPojo, Episode> {

    /**
     * Missing since/till become ZonedDateTimeMIN/ZonedDateTimeMAX, so an absent bound turns into
     * the widest possible range. A missing id becomes IxdaDorItem.NO_ID. The name-based lists use
     * mapNotNull, so entries without a name or code are dropped rather than kept as nulls. The
     * season number checks the nested season's value before the top-level one and defaults to 0.
     * The serial cover falls back to this episode's own cover when the serial has no images.
     * bookmarkWatchedMinimumDuration uses the explicit value when present and otherwise duration
     * minus 1. For example, a duration of 1800 with no explicit minimum gives 1799, and 0 when
     * both are absent.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Episode {
        // Kept in a local val because the next-episode step below needs this finished instance as
        // its copy template.
        val singleEpisode =
            Episode(
                id = pojoModel.id ?: IxdaDorItem.NO_ID,
                title = pojoModel.title.orEmpty(),
                since = pojoModel.since ?: ZonedDateTimeMIN,
                till = pojoModel.till ?: ZonedDateTimeMAX,
                displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojoModel),
                isEventProgramme = pojoModel.isEvent ?: false,
                hasAudio = pojoModel.hasAudio ?: false,
                originals = pojoModel.originals ?: false,
                hasVideo = pojoModel.hasVideo ?: false,
                hasTrailer = pojoModel.hasTrailer ?: false,
                rating = pojoModel.rating ?: 0,
                previewDataUrl = pojoModel.stripesDescriptionUrl?.addHttpSchemeIfNeeded().orEmpty(),
                payableSince = pojoModel.payableSince,
                payableTill = pojoModel.payableTill,
                paymentSchedules = pojoModel.paymentSchedules?.map { paymentSchedulesPojo ->
                    paymentSchedulesPojoToDomain(paymentSchedulesPojo)
                }.orEmpty(),
                loginRequired = pojoModel.loginRequired ?: false,
                description = pojoModel.description.orEmpty(),
                shareUrl = pojoModel.shareUrl.orEmpty(),
                urlApp = DeeplinkConverter.pojoToDomain(pojoModel.urlApp.orEmpty()),
                year = pojoModel.year ?: 0,
                mainCategory = pojoModel.mainCategory?.let { MainCategoryConverter.pojoToDomain(it) } ?: Category.EMPTY,
                logoImageUri = getLogoImageUri(pojoModel),
                bigBgImageUri = getBigBgImageUri(pojoModel),
                coverImageUri = getCoverImageUri(pojoModel),
                verticalCoverImageUri = getVerticalCoverImageUri(pojoModel),
                genres = pojoModel.genres?.map { GenreConverter.pojoToDomain(it) }.orEmpty(),
                actors = pojoModel.actors?.mapNotNull { it.name }.orEmpty(),
                directors = pojoModel.directors?.mapNotNull { it.name }.orEmpty(),
                provider = pojoModel.provider?.let { ProductProviderConverter.pojoToDomain(it) },
                production = pojoModel.production?.let { ProductProductionConverter.pojoToDomain(it) },
                countries = pojoModel.countries?.mapNotNull { it.code }.orEmpty(),
                screenWriters = pojoModel.scriptwriters?.mapNotNull { it.name }.orEmpty(),
                audioLanguages = pojoModel.audioLanguages?.mapNotNull { it.name }.orEmpty(),
                subtitleLanguages = pojoModel.subtitleLanguages?.mapNotNull { it.name }.orEmpty(),
                duration = pojoModel.duration ?: 0,
                lead = pojoModel.lead.orEmpty(),
                episodeNumber = pojoModel.episodeNumber ?: 0,
                seasonId = pojoModel.season?.id ?: 0,
                serialId = pojoModel.season?.serial?.id ?: 0,
                seasonNumber = ConverterHelper.firstNotEmpty(
                    *arrayOf(pojoModel.season?.seasonNumber, pojoModel.seasonNumber),
                    default = 0
                ),
                serialCoverImageUri = pojoModel.season?.serial?.images?.let { it.getMini16x9ImageUri() }
                    ?: getCoverImageUri(pojoModel),
                serialTitle = pojoModel.season?.serial?.title.orEmpty(),
                originalSerialTitle = pojoModel.season?.serial?.originalTitle.orEmpty(),
                showSeasonNumber = pojoModel.season?.serial?.showSeasonNumber ?: false,
                showEpisodeNumber = pojoModel.season?.serial?.showEpisodeNumber ?: false,
                originalTitle = pojoModel.originalTitle.orEmpty(),
                adBreaks = pojoModel.adBreaks?.let { AdBreakConverter.pojoToDomain(it) } ?: AdBreaks.EMPTY,
                bookmarkWatchedMinimumDuration = pojoModel.bookmarkWatchedMinimumDuration ?: pojoModel.duration?.minus(1) ?: 0,
                slug = pojoModel.slug.orEmpty(),
                scoreCounter = pojoModel.scoreCounter ?: 0,
                scoreDenominator = pojoModel.scoreDenominator ?: 0,
                links = pojoModel.links?.map { it.relatedLinkPojoToDomain() }.orEmpty(),
                specialOffer = pojoModel.specialOffer ?: false,
                onlyOnTvPlayPremium = pojoModel.onlyOnTvPlayPremium ?: false
            )
        // Assigned after construction because the template must already exist. When the pojo has
        // no next episode, the property is set to null.
        singleEpisode.nextEpisode = pojoModel.nextEpisode?.let { nextEpisodePojo ->
            nextEpisodePojoToDomain(
                nextEpisodePojo,
                singleEpisode
            )
        }

        // The returned episode carries the nested next episode, if any, alongside its own fields.
        return singleEpisode
    }

    // The next episode reuses the current episode's data, overriding only what the pojo provides.
    private fun nextEpisodePojoToDomain(nextEpisodePojo: NextEpisodePojo, thisEpisode: Episode): Episode {
        // Every field not listed here is taken from the current episode, including images, genres,
        // serial title and payment schedules. The fallbacks differ from pojoToDomain. A missing id
        // becomes 0 instead of NO_ID. The bookmark minimum is always duration minus 1, so 2400
        // gives 2399 and a missing duration gives 0. The season id falls back to the current
        // episode's season, while a missing season number becomes 0.
        return thisEpisode.copy(
            id = nextEpisodePojo.id ?: 0,
            title = nextEpisodePojo.title.orEmpty(),
            lead = nextEpisodePojo.lead.orEmpty(),
            duration = nextEpisodePojo.duration ?: 0,
            bookmarkWatchedMinimumDuration = nextEpisodePojo.duration?.minus(1) ?: 0,
            episodeNumber = nextEpisodePojo.episodeNumber ?: 0,
            seasonId = nextEpisodePojo.seasonId ?: thisEpisode.seasonId,
            seasonNumber = nextEpisodePojo.episodeSeasonNumber ?: 0
        )
    }
}
