/*
 * Chooses one display badge for a media item by testing conditions in a fixed order against server
 * time, so the first match wins and EMPTY is the fallback. The item's current display schedule
 * feeds the schedule-type checks and both date windows. The day limits for those windows come from
 * badge info fetched through Koin.
 */
package pl.draribex.foapp.view.mobile.gui.util

import org.koin.core.KoinComponent
import org.koin.core.get
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.interactor.ixdador.product.GetBadgeInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.apiinfo.BadgeInfo
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel
import unnamed.isBetween

class BadgeUtils : KoinComponent {
    /**
     * Resolved once at construction, so Koin must already be started, and later changes to the
     * limits are not seen by this instance.
     */
    private val badgeInfo: BadgeInfo = get<GetBadgeInfoUseCase>().invoke()

    fun createBadgeForProduct(product : MediaDescriptionItem) : ProductBadgeUiModel {
        val serverTime = ServerTime.asZonedDateTime()
        val displaySchedule = with(MediaDescriptionItemUtils) { product.getCurrentDisplaySchedule() }

        return when {
            product is Programme && serverTime.isBetween(product.since, product.till) -> {
                ProductBadgeUiModel.LIVE_NOW
            }

            displaySchedule?.type == "EXCLUSIVE" -> ProductBadgeUiModel.BITE_EXCLUSIVE

            product.originals -> ProductBadgeUiModel.ORIGINALS

            product.onlyOnTvPlayPremium -> ProductBadgeUiModel.ONLY_PREMIUM

            displaySchedule?.type == "PREMIERE" -> ProductBadgeUiModel.PREMIERE

            isCatchup(product, serverTime) -> ProductBadgeUiModel.CATCH_UP

            isSoon(product, displaySchedule, serverTime) -> ProductBadgeUiModel.SOON

            // NEW while since plus the limit is still ahead: since on the 1st with a 7-day limit
            // gives the 8th; a null schedule gives false.
            getMinDate(displaySchedule)?.isAfter(serverTime) ?: false -> ProductBadgeUiModel.NEW

            // LAST_CHANCE once till minus the limit has passed: till on the 20th with a 3-day
            // limit turns it on from the 17th.
            getMaxDate(displaySchedule)?.isBefore(serverTime) ?: false -> ProductBadgeUiModel.LAST_CHANCE

            product.specialOffer -> ProductBadgeUiModel.SPECIAL_OFFER

            else -> ProductBadgeUiModel.EMPTY
        }
    }

    private fun isCatchup(product : MediaDescriptionItem, dateTime : ZonedDateTime) : Boolean {
        // True only for a programme that has ended, whose recording id differs from -123 and whose
        // catch-up window runs past the given time.
        return product is Programme && dateTime.isAfter(product.till) && product.ottRecordingId != -123 && product.catchupTill.isAfter(dateTime)
    }

    /**
     * A SOON schedule type wins; otherwise only a programme that has not started yet counts. The
     * defaults let callers use it on its own.
     */
    fun isSoon(product : MediaDescriptionItem, schedule : DisplaySchedule? = with(MediaDescriptionItemUtils) { product.getCurrentDisplaySchedule() }, dateTime : ZonedDateTime = ServerTime.asZonedDateTime()) : Boolean {
        return if (schedule?.type == "SOON") {
            true
        } else if(product is Programme) {
            product.since.isAfter(dateTime)
        }
        else {
            false
        }
    }

    private fun getMinDate(schedule : DisplaySchedule?) : ZonedDateTime? {
        return schedule?.since?.plusDays(badgeInfo.newDaysLimit.toLong())
    }

    private fun getMaxDate(schedule : DisplaySchedule?) : ZonedDateTime? {
        return schedule?.till?.minusDays(badgeInfo.lastChanceDaysLimit.toLong())
    }

}
