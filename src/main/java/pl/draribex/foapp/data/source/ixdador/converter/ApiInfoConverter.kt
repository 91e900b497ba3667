/*
 * Builds the domain ApiInfo from the API info pojo in a single constructor call. Each nested block
 * (version, badge, bookmark, FreeWheel, platform settings, Gemius, iPresso, thumbnailer) becomes
 * its own domain object even when the block is absent, so callers read fallbacks instead of
 * checking for missing blocks. The verification method and the detail-screen ad system are parsed
 * by their domain types' fromString.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.ApiInfoPojo
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.model.apiinfo.ApiVersion
import pl.draribex.foapp.domain.model.apiinfo.BadgeInfo
import pl.draribex.foapp.domain.model.apiinfo.BookmarkInfo
import pl.draribex.foapp.domain.model.apiinfo.FreeWheelInfo
import pl.draribex.foapp.domain.model.apiinfo.GemiusInfo
import pl.draribex.foapp.domain.model.apiinfo.IpressoConfigInfo
import pl.draribex.foapp.domain.model.apiinfo.PlatformSettings
import pl.draribex.foapp.domain.model.apiinfo.ThumbnailerInfo
import pl.draribex.foapp.domain.model.payment.TVodVerificationMethod
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig

/**
 * Missing numbers become 0 (platform settings take their PlatformSettings defaults), missing texts
 * and lists become empty, and a missing or unusable FreeWheel block becomes NOT_PROVIDED.
 */
object ApiInfoConverter : Converter<Void, ApiInfoPojo, ApiInfo> {

    /**
     * Each field is read on its own, so a partly filled block keeps its present values. For
     * example, a version with major 2 and no minor gives major 2, minor 0 and an empty
     * versionName. Booleans default to false. Platform settings use let rather than ?.let, so a
     * null block still builds PlatformSettings, with the named defaults for buffering time,
     * continue-watching age and subtitle sizes, and 0 or empty for the rest.
     */
    override fun pojoToDomain(pojoModel: ApiInfoPojo): ApiInfo = ApiInfo(
        version = ApiVersion(
            major = pojoModel.version?.major ?: 0,
            minor = pojoModel.version?.minor ?: 0,
            versionName = pojoModel.version?.version.orEmpty()
        ),
        maxProfileNameLength = pojoModel.maxProfileNameLength ?: 0,
        maxProfilesCount = pojoModel.maxProfilesCount ?: 0,
        defaultLanguage = pojoModel.defaultLanguage.orEmpty(),
        languages = pojoModel.languages.orEmpty(),
        badgeInfo = BadgeInfo(
            newDaysLimit = pojoModel.badge?.newDaysLimit ?: 0,
            lastChanceDaysLimit = pojoModel.badge?.lastChanceDaysLimit ?: 0
        ),
        logoLocation = pojoModel.logoLocation.orEmpty(),
        resourcesUrl = pojoModel.resourcesUrl.orEmpty(),
        defaultTenant = pojoModel.defaultTenant.orEmpty(),
        tvodVerificationMethod = TVodVerificationMethod.fromString(pojoModel.tvodVerificationMethod),
        msisdnCountryPrefix = pojoModel.msisdnCountryPrefix.orEmpty(),
        bookmarkInfo = BookmarkInfo(
            minTime = pojoModel.bookmarkInfo?.minTime ?: 0,
            percentageWatched = pojoModel.bookmarkInfo?.percentageWatched ?: 0
        ),
        ratingActive = pojoModel.ratingActive ?: false,
        freeWheelInfo = pojoModel.freeWheelInfo?.let { fw ->
            val networkId = fw.networkId?.toIntOrNull()
            // networkId arrives as text and must parse to an Int: "123" gives 123, while "12a" or
            // a value beyond Int range gives null and the whole block falls back. An empty server
            // URL also falls back, but an empty profile or site section does not.
            if (fw.freewheelServerUrl.isNullOrEmpty() || networkId == null) {
                // The same NOT_PROVIDED value stands for a block that is missing altogether, so
                // one comparison against it covers both cases.
                FreeWheelInfo.NOT_PROVIDED
            } else {
                // The isNullOrEmpty contract smart-casts freewheelServerUrl to a non-null String
                // in this branch.
                FreeWheelInfo(
                    freewheelServerUrl = fw.freewheelServerUrl,
                    networkId = networkId,
                    profile = fw.profile.orEmpty(),
                    siteSectionId = fw.siteSectionId.orEmpty()
                )
            }
        } ?: FreeWheelInfo.NOT_PROVIDED,
        platformSettings = pojoModel.platformSettings.let { ps ->
            PlatformSettings(
                minBufferingTimeMilliseconds = ps?.minBufferingTimeMilliseconds
                    ?: PlatformSettings.DEFAULT_MIN_BUFFERING_TIME_MILLS,
                playerTvTutorialAutoHideSec = ps?.playerTvTutorialAutoHideSec ?: 0,
                playerEpgAutoHideSec = ps?.playerEpgAutoHideSec ?: 0,
                maxContinueWatchingAgeInHours = ps?.maxContinueWatchingAgeInHours
                    ?: PlatformSettings.DEFAULT_MAX_CONTINUE_WATCHING_AGE_IN_HOURS,
                freewheelDetailScreenAdUnit = ps?.freewheelDetailScreenAdUnit.orEmpty(),
                adOceanDetailScreenPlacementId = ps?.adOceanDetailScreenPlacementId.orEmpty(),
                subtitlesPhoneSize = ps?.subtitlesPhoneSize
                    ?: PlatformSettings.DEFAULT_PERCENTAGE_SUBTITLES_PHONE_SIZE,
                subtitlesTabletSize = ps?.subtitlesTabletSize
                    ?: PlatformSettings.DEFAULT_PERCENTAGE_SUBTITLES_TABLET_SIZE
            )
        },
        gemiusInfo = GemiusInfo(
            emitterHost = pojoModel.gemiusInfo?.emitterHost.orEmpty(),
            hitCollectorHost = pojoModel.gemiusInfo?.hitCollectorHost.orEmpty(),
            scriptIdentifier = pojoModel.gemiusInfo?.scriptIdentifier.orEmpty()
        ),
        adSystemForDetailScreenAd = BannerAdConfig.AdSystem.fromString(pojoModel.adSystemForDetailScreenAd),
        ipressoConfigInfo = IpressoConfigInfo(
            idCustomer = pojoModel.ipressoConfiguration?.idCustomer.orEmpty(),
            appId = pojoModel.ipressoConfiguration?.appId.orEmpty()
        ),
        freeCatchupAvailable = pojoModel.freeCatchupAvailable ?: false,
        minAgeAllowed = pojoModel.minAgeAllowed ?: 0,
        thumbnailerInfo = ThumbnailerInfo(
            livePreviewIntervalSeconds = pojoModel.thumbnailerInfo?.livePreviewIntervalSeconds ?: 0
        ),
        socialMediaLoginUrl = pojoModel.socialMediaLoginUrl.orEmpty()
    )
}
