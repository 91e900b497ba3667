/*
 * Holds one immutable snapshot of application settings as a Kotlin data class, grouping scalar
 * limits, URLs and flags with nested setting objects such as version, badge, bookmark, ad and
 * thumbnail info.
 */
package pl.draribex.foapp.domain.model.apiinfo

import pl.draribex.foapp.domain.model.payment.TVodVerificationMethod
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig

/**
 * As a data class, its equality, hashCode and copy cover all twenty-two read-only properties, so
 * changing one value means calling copy.
 */
data class ApiInfo(
    val version: ApiVersion,
    val maxProfileNameLength: Int,
    val maxProfilesCount: Int,
    val defaultLanguage: String,
    val languages: List<String>,
    val badgeInfo: BadgeInfo,
    val logoLocation: String,
    val resourcesUrl: String,
    val defaultTenant: String,
    val tvodVerificationMethod: TVodVerificationMethod,
    val msisdnCountryPrefix: String,
    val bookmarkInfo: BookmarkInfo,
    val ratingActive: Boolean,
    val freeWheelInfo: FreeWheelInfo,
    val platformSettings: PlatformSettings,
    val gemiusInfo: GemiusInfo,
    val adSystemForDetailScreenAd: BannerAdConfig.AdSystem,
    val ipressoConfigInfo: IpressoConfigInfo,
    val freeCatchupAvailable: Boolean,
    val minAgeAllowed: Int,
    val thumbnailerInfo: ThumbnailerInfo,
    val socialMediaLoginUrl: String,
)
