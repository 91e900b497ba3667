/*
 * Reads the watched-percentage setting from the bookmark settings in the repo's API info. Missing
 * info is logged as an error and reported as -1 instead of throwing.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark.config

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * @return bookmark percentage watched, or -1 if apiInfo is null
 */
class GetBookmarkPercentageWatchedUseCase(
    private val repo: IxdaDorRepo,
    private val logger: DevLogger
) {

    operator fun invoke(): Int {
        val apiInfo = repo.getApiInfo()
        if (apiInfo == null) {
            logger.e(LOG_TAG, "Cannot get bookmark percentage watched - apiInfo is null. This should not happen!")
            // -1 is outside any valid percentage, so callers can tell the missing case apart
            // before they compare progress against the result.
            return -1
        }
        return apiInfo.bookmarkInfo.percentageWatched
    }

    companion object {
        @JvmStatic
        private val LOG_TAG = GetBookmarkPercentageWatchedUseCase::class.java.simpleName
    }
}
