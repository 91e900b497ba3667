package pl.draribex.foapp.view.mobile.mapper

import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Serial
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN
import pl.draribex.foapp.view.mobile.gui.model.ProductUi

// Builds a placeholder Serial from a legacy product; only the product id is taken over.
object SerialProductUiMapper {

    /**
     * Only id comes from the product. seasons is 0, and hasFreeEpisodes, isSubscription and
     * isBought are false, so a Serial built here reports no seasons and no access. Offer and
     * payment windows run from zonedDateTimeMIN to zonedDateTimeMAX, which holds every instant.
     * externalIds is null rather than an empty value, so readers must handle null.
     */
    fun map(productUi: ProductUi) =
        Serial(
            id = productUi.productId,
            title = "",
            offerBeginTime = zonedDateTimeMIN,
            offerEndTime = zonedDateTimeMAX,
            displayShedules = emptyList(),
            description = "",
            seasons = 0,
            releaseDate = "",
            orginalTitle = "",
            contentId = "",
            reference = "",
            emissionType = "",
            presentationDate = "",
            type = Deeplink.Unknown,
            contentItemId = 0,
            genres = emptyList(),
            actors = emptyList(),
            directors = emptyList(),
            producer = ProductProvider.EMPTY,
            screenWriters = ProductProduction.EMPTY,
            countries = "",
            category = Category.EMPTY,
            isHighlighted = false,
            is3d = false,
            adultOnly = false,
            duration = 0,
            exclusivityStartDate = "",
            hasFreeEpisodes = false,
            isFreePreview = false,
            isSubscription = false,
            isBought = false,
            paymentOfferBeginTime = zonedDateTimeMIN,
            paymentOfferEndTime = zonedDateTimeMAX,
            paymentSchedules = emptyList(),
            isCard = false,
            voiceover = emptyList(),
            amendment = emptyList(),
            availableVoiceovers = emptyList(),
            allowedVoiceoverChoiceOnDemand = emptyList(),
            voiceoverScheme = "",
            adBreaks = AdBreaks.EMPTY,
            relateds = emptyList(),
            externalIds = null,
            _savedTime = 0,
        )
}
