/*
 * Reads the minimum watch time from the bookmark settings in the repo's API info. Missing info is
 * logged as an error and reported as -1.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark.config

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * @return bookmark minimum watch time, or -1 if apiInfo is null
 */
class GetBookmarkMinTimeUseCase(
    private val repo: IxdaDorRepo,
    private val logger: DevLogger
) {
    operator fun invoke(): Int {
        val apiInfo = repo.getApiInfo()
        if (apiInfo == null) {
            logger.e(LOG_TAG, "Cannot get bookmark min time - apiInfo is null. This should not happen!")
            // Callers must check for -1 before they treat the result as a real threshold.
            return -1
        }
        return apiInfo.bookmarkInfo.minTime
    }

    companion object {
        @JvmStatic
        private val LOG_TAG = GetBookmarkMinTimeUseCase::class.java.simpleName
    }
}
