/*
 * Holds the API configuration payload decoded from JSON by Moshi, as one data class of optional
 * settings and nested objects. Every property is nullable and defaults to null, so a response that
 * omits any key still decodes, and callers must handle each missing value.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi code generation builds this class's JsonAdapter at compile time
 * instead of relying on reflection.
 */
@JsonClass(generateAdapter = true)
data class ApiInfoPojo(
    val version: ApiVersionPojo? = null,
    val maxProfilesCount: Int? = null,
    val maxProfileNameLength: Int? = null,
    val defaultLanguage: String? = null,
    val languages: List<String>? = null,
    val badge: BadgePojo? = null,
    val logoLocation: String? = null,
    val resourcesUrl: String? = null,
    val defaultTenant: String? = null,
    val tvodVerificationMethod: String? = null,
    val msisdnCountryPrefix: String? = null,
    val bookmarkInfo: BookmarkInfoPojo? = null,
    val ratingActive: Boolean? = null,
    val freeWheelInfo: FreeWheelInfoPojo? = null,
    val gemiusInfo: GemiusInfoPojo? = null,
    val adSystemForDetailScreenAd: String? = null,
    val platformSettings: PlatformSettingsPojo? = null,
    val ipressoConfiguration: IpressoConfigPojo? = null,
    val freeCatchupAvailable: Boolean? = null,
    val minAgeAllowed: Int? = null,
    val thumbnailerInfo: ThumbnailerInfoPojo? = null,
    val socialMediaLoginUrl: String? = null,
)
