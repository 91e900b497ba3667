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
     * Only id comes from the product. Offer and payment windows run from zonedDateTimeMIN to
     * zonedDateTimeMAX, which holds every instant. All remaining fields get empty, zero or false
     * defaults.
     */
    fun map(productUi: ProductUi) =
        Serial(
            id = productUi.productId,
            title = "",
            since = zonedDateTimeMIN,
            till = zonedDateTimeMAX,
            displaySchedules = emptyList(),
            description = "",
            originalTitle = "",
            urlApp = Deeplink.Unknown,
            genres = emptyList(),
            actors = emptyList(),
            directors = emptyList(),
            provider = ProductProvider.EMPTY,
            screenWriters = emptyList(),
            production = ProductProduction.EMPTY,
            countries = emptyList(),
            mainCategory = Category.EMPTY,
            duration = 0,
            payableSince = zonedDateTimeMIN,
            payableTill = zonedDateTimeMAX,
            paymentSchedules = emptyList(),
            adBreaks = AdBreaks.EMPTY,
            links = emptyList(),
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
            scoreCounter = 0,
            scoreDenominator = 0
        )
}
