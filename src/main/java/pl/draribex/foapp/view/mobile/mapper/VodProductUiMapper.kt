package pl.draribex.foapp.view.mobile.mapper

import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Vod
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN
import pl.draribex.foapp.view.mobile.gui.model.ProductUi

// Builds a placeholder Vod from a legacy product; only the product id is taken over.
object VodProductUiMapper {

    /**
     * Only id comes from the product. Each call returns a new Vod with an empty title, duration 0,
     * lastPlayingPosition 0 and priceInCoins 0. The offer and payment windows run from
     * zonedDateTimeMIN to zonedDateTimeMAX, so the item counts as inside both windows at any
     * instant. All remaining fields get empty, zero, false or null defaults.
     */
    fun map(productUi: ProductUi) =
        Vod(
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
            description = "",
            subtitle = "",
            duration = 0,
            releaseDate = "",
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
            screenWriters = ProductProduction.EMPTY,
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
            _nextItemUri = null,
            _savedTime = 0
        )
}
