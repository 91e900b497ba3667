/*
 * Starts a tracking session by assembling TrackingSessionInitData from the config, its content
 * data and the app and device providers, then passing it with the config to
 * TrackingRepo.startSession. Provider values are read when invoke runs, not when the returned
 * Completable is subscribed.
 */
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

        // Unqualified names such as durationSec and productId resolve against contentData, while
        // config fields are written as config.
        val initData = with(contentData) {
            TrackingSessionInitData(
                sessionId = config.sessionId,
                deviceId = deviceInfo.getDeviceId(),
                customerId = config.customerId,

                duration = durationSec,

                subscriberId = config.subscriberId,
                subscriberProfileId = config.subscriberProfileId,

                productId = productId.toString(),
                productType = productType,
                productTitle = productTitle,
                url = sourceUrl,

                rendererType = appInfo.getRendererType(),

                mimeType = sourceType ?: tryGetMimeTypeFromUrl(sourceUrl),

                platform = deviceInfo.getPlatformType(),
                terminal = deviceInfo.getTerminalType(),

                playerVersion = appInfo.getPlayerVersion(),
                os = deviceInfo.getOsName(),
                osVersion = deviceInfo.getOsVersion(),
                maker = deviceInfo.getDeviceMaker(),

                trackingApiVersion = "V1"
            )
        }

        repo.startSession(initData, config)
    }

    /**
     * Checks only the URL ending, ignoring case: "a.MPD" gives "DASH", "a.mp4" gives "MP4", and
     * "a.mp4?x=1" gives null.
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
