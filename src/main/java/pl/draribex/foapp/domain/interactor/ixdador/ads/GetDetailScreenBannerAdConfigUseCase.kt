/*
 * Builds the banner ad configuration for a detail screen from the repo's API info, or returns null
 * when that info is missing. The ad system is read from the API info. When it is NOT_DEFINED, a
 * fallback system is picked from the default tenant. The chosen system then decides which platform
 * setting supplies the unit or placement id, and whether keywords are attached.
 */
package pl.draribex.foapp.domain.interactor.ixdador.ads

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetDetailScreenBannerAdConfigUseCase(
    private val repo: IxdaDorRepo,
    private val logger: DevLogger
) {

    companion object {
        private val LOG_TAG = GetDetailScreenBannerAdConfigUseCase::class.java.simpleName
    }

    operator fun invoke(productTitle: String, mainCategory: String, siteSectionLabel: String): BannerAdConfig? {
        val apiInfo = repo.getApiInfo()
        if (apiInfo == null) {
            logger.e(LOG_TAG, "Cannot get banner ad config for detail screen - apiInfo is null. This should not happen!")
            return null
        }

        var adSystemForDetailScreenAd = apiInfo.adSystemForDetailScreenAd
        if (adSystemForDetailScreenAd == BannerAdConfig.AdSystem.NOT_DEFINED) {
            // A default tenant ending in "LV" falls back to AD_OCEAN, and any other tenant falls
            // back to FREEWHEEL.
            adSystemForDetailScreenAd = if (apiInfo.defaultTenant.endsWith("LV")) {
                BannerAdConfig.AdSystem.AD_OCEAN
            } else {
                BannerAdConfig.AdSystem.FREEWHEEL
            }
        }

        // Any resolved system other than FREEWHEEL or AD_OCEAN gives a null config.
        return when (adSystemForDetailScreenAd) {
            BannerAdConfig.AdSystem.FREEWHEEL ->
                BannerAdConfig(
                    BannerAdConfig.AdSystem.FREEWHEEL,
                    apiInfo.platformSettings.freewheelDetailScreenAdUnit
                )
            BannerAdConfig.AdSystem.AD_OCEAN ->
                BannerAdConfig(
                    BannerAdConfig.AdSystem.AD_OCEAN,
                    apiInfo.platformSettings.adOceanDetailScreenPlacementId,
                    listOf(productTitle, mainCategory, siteSectionLabel).filter { !it.isBlank() }
                )
            else -> null
        }
    }
}
