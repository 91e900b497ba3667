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
     * Only id comes from the product. Each call returns a new Vod with an empty title and
     * duration 0. The offer and payment windows run from
     * zonedDateTimeMIN to zonedDateTimeMAX, so the item counts as inside both windows at any
     * instant. All remaining fields get empty, zero, false or null defaults.
     */
    fun map(productUi: ProductUi) =
        Vod(
            id = productUi.productId,
            title = "",
            since = zonedDateTimeMIN,
            till = zonedDateTimeMAX,
            displaySchedules = emptyList(),
            description = "",
            duration = 0,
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
            scoreCounter = 0,
            scoreDenominator = 0
        )
}
