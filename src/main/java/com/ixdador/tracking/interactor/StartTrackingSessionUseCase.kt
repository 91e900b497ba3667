package com.ixdador.tracking.interactor

import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.model.internal.TrackingSessionInitData
import com.ixdador.tracking.provider.TrackingAppInfoProvider
import com.ixdador.tracking.provider.TrackingDeviceInfoProvider
import com.ixdador.tracking.repo.TrackingRepo
import io.reactivex.Completable

class StartTrackingSessionUseCase(
    private val repo: TrackingRepo,
    private val appInfo: TrackingAppInfoProvider,
    private val deviceInfo: TrackingDeviceInfoProvider
) {

    fun invoke(config: TrackingSessionConfig): Completable = with(config) {

        // Inside with(contentData), bare names resolve to contentData first, so session fields are
        // read through config explicitly. A null sourceType falls back to a guess from sourceUrl,
        // which can also be null.
        val initData = with(contentData) {
            TrackingSessionInitData(
                sessionId = config.sessionId,
                deviceId = deviceInfo.deviceId,
                customerId = config.customerId,

                durationSec = durationSec,

                subscriberId = config.subscriberId,
                subscriberProfileId = config.subscriberProfileId,

                productId = productId.toString(),
                productType = productType,
                productTitle = productTitle,
                sourceUrl = sourceUrl,

                rendererType = appInfo.rendererType,

                sourceType = sourceType ?: tryGetMimeTypeFromUrl(sourceUrl),

                platformType = deviceInfo.platformType,
                terminalType = deviceInfo.terminalType,

                playerVersion = appInfo.playerVersion,
                os = deviceInfo.osName,
                osVersion = deviceInfo.osVersion,
                hardwareModel = deviceInfo.deviceMaker,

                trackerVersion = "V1"
            )
        }

        repo.startSession(initData, config)
    }

    /**
     * Checks only the URL's ending, ignoring case: "a.MPD" gives "DASH". A query string after the
     * extension, or any other ending, gives null.
     */
    private fun tryGetMimeTypeFromUrl(url: String): String? {
        return if (url.endsWith(".mpd", ignoreCase = true)) {
            "DASH"
        } else if (url.endsWith(".mp4", ignoreCase = true)) {
            "MP4"
        } else {
            null
        }
    }
}
