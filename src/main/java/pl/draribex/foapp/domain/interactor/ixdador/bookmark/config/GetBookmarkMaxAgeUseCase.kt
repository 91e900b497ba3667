/*
 * Reads the continue-watching age limit in hours from the repo's API info, and falls back to a
 * fixed value when that info is absent.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark.config

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * @return bookmark maximum age in hours (default value if apiInfo is null is 504h)
 */
class GetBookmarkMaxAgeUseCase(
    private val repo: IxdaDorRepo,
    private val logger: DevLogger
) {
    operator fun invoke(): Int {
        val apiInfo = repo.getApiInfo()
        if (apiInfo == null) {
            logger.e(LOG_TAG, "Cannot get bookmark max age time - apiInfo is null. This should not happen!")
            // The missing info is logged as an error but not thrown, so callers get a number
            // rather than an exception.
            return 72 * 7
        }
        return apiInfo.platformSettings.maxContinueWatchingAgeInHours
    }

    companion object {
        @JvmStatic
        private val LOG_TAG = GetBookmarkMaxAgeUseCase::class.java.simpleName
    }
}
