package pl.draribex.foapp.view.mobile.mapper

import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN
import pl.draribex.foapp.view.mobile.gui.model.ProductUi

// Builds a placeholder Clip from a legacy product; only the product id is taken over.
object ClipProductUiMapper {

    /**
     * Every field except id gets a fixed default: empty strings and lists, EMPTY objects, zero,
     * false or null. The offer and payment windows run from zonedDateTimeMIN to zonedDateTimeMAX,
     * so any instant falls inside them. priceInCoins, basePrice and remindersLeft are -123 here,
     * while the Vod mapper uses 0 and the Episode mapper 0 and null, so code reading these fields
     * sees different values per item type.
     */
    fun map(productUi: ProductUi) =
        Clip(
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
            priceInCoins = -123,
            upsellType = IxdaDorItem.Type.NOT_KNOWN,
            basePrice = -123,
            thumbOrientation = "",
            remindersLeft = -123,
            _isContinuousPlay = null,
            _seriesId = null,
            _nextItemUri = null,
            _savedTime = 0
        )
}
