/*
 * Turns a ProductUi into an Episode that keeps only its identity and numbering display flags, and
 * leaves every descriptive, image, pricing and schedule field at an empty, zero, false or EMPTY
 * default. ProductUiMapper calls this builder when the product type is EPISODE and returns the
 * result as an IxdaDorItem.
 */
package pl.draribex.foapp.view.mobile.mapper

import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN
import pl.draribex.foapp.view.mobile.gui.model.ProductUi

// Builds a placeholder Episode from a legacy product; ids and numbering flags are taken over.
object EpisodeProductUiMapper {

    /**
     * A null seasonId or serialId on the product falls back to 0, so a product with seasonId = 7
     * and serialId = null yields seasonId 7 and serialId 0. episodeNumber and seasonNumber are set
     * to 0 whatever the copied showEpisodeNumber and showSeasonNumber flags say. The offer and
     * payment windows run from zonedDateTimeMIN to zonedDateTimeMAX, so any instant falls inside
     * both.
     */
    fun map(productUi: ProductUi) =
        Episode(
            id = productUi.productId,
            title = "",
            since = zonedDateTimeMIN,
            till = zonedDateTimeMAX,
            displaySchedules = emptyList(),
            seasonId = productUi.seasonId ?: 0,
            serialId = productUi.serialId ?: 0,
            episodeNumber = 0,
            showEpisodeNumber = productUi.showEpisodeNumber,
            showSeasonNumber = productUi.showSeasonNumber,
            originalTitle = "",
            genres = emptyList(),
            mainCategory = Category.EMPTY,
            countries = emptyList(),
            urlApp = Deeplink.Unknown,
            directors = emptyList(),
            actors = emptyList(),
            provider = ProductProvider.EMPTY,
            screenWriters = emptyList(),
            production = ProductProduction.EMPTY,
            payableSince = zonedDateTimeMIN,
            payableTill = zonedDateTimeMAX,
            paymentSchedules = emptyList(),
            adBreaks = AdBreaks.EMPTY,
            links = emptyList(),
            duration = 0,
            description = "",
            isEventProgramme = false,
            hasAudio = false,
            hasVideo = false,
            rating = 0,
            hasTrailer = false,
            previewDataUrl = "",
            lead = "",
            verticalCoverImageUri = "",
            logoImageUri = "",
            coverImageUri = "",
            bigBgImageUri = "",
            shareUrl = "",
            year = 0,
            originals = false,
            onlyOnTvPlayPremium = false,
            specialOffer = false,
            loginRequired = false,
            audioLanguages = emptyList(),
            subtitleLanguages = emptyList(),
            slug = "",
            bookmarkWatchedMinimumDuration = 0,
            seasonNumber = 0,
            serialCoverImageUri = "",
            serialTitle = "",
            originalSerialTitle = "",
            scoreCounter = 0,
            scoreDenominator = 0
        )
}
