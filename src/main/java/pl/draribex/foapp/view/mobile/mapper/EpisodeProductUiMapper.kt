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
     * Besides id, this takes over seasonId and serialId, each falling back to 0 when the product
     * has none, plus both show-number flags. episodeNumber is always 0, so episodes built here
     * cannot be ordered or labelled by it. Offer and payment windows run from zonedDateTimeMIN to
     * zonedDateTimeMAX, which holds every instant. All remaining fields get empty, zero, false or
     * null defaults.
     */
    fun map(productUi: ProductUi) =
        Episode(
            id = productUi.productId,
            title = "",
            offerBeginTime = zonedDateTimeMIN,
            offerEndTime = zonedDateTimeMAX,
            displayShedules = emptyList(),
            isBought = false,
            isFree = false,
            isFreePreview = false,
            lastPlayingPosition = 0,
            isLastPlayingAds = false,
            seasonId = productUi.seasonId ?: 0,
            serialId = productUi.serialId ?: 0,
            episodeNumber = 0,
            showEpisodeNumber = productUi.showEpisodeNumber,
            showSeasonNumber = productUi.showSeasonNumber,
            orginalTitle = "",
            contentId = "",
            reference = "",
            emissionType = "",
            presentationDate = "",
            genres = emptyList(),
            category = Category.EMPTY,
            countries = "",
            type = Deeplink.Unknown,
            contentItemId = 0,
            directors = emptyList(),
            actors = emptyList(),
            producer = ProductProvider.EMPTY,
            screenWriter = ProductProduction.EMPTY,
            is3d = false,
            adultOnly = false,
            isHighlighted = false,
            paymentOfferBeginTime = zonedDateTimeMIN,
            paymentOfferEndTime = zonedDateTimeMAX,
            paymentSchedules = emptyList(),
            isCard = false,
            amendment = emptyList(),
            voiceover = emptyList(),
            availableVoiceovers = emptyList(),
            allowedVoiceoverChoiceOnDemand = emptyList(),
            voiceoverScheme = "",
            adBreaks = AdBreaks.EMPTY,
            relateds = emptyList(),
            priceInCoins = 0,
            upsellType = "",
            basePrice = 0,
            thumbOrientation = "",
            remindersLeft = null,
            duration = 0,
            releaseDate = "",
            description = "",
            subtitle = "",
            _nextItemUri = null,
            _savedTime = 0
        )
}
