/*
 * Reads the minimum buffering time in milliseconds from the platform settings in the cached API
 * info.
 */
package pl.draribex.foapp.domain.interactor.analytics.player

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetMinBufferingTimeUseCase(
    private val repo: IxdaDorRepo,
    private val logger: DevLogger
) {

    companion object {
        private val LOG_TAG = GetMinBufferingTimeUseCase::class.java.simpleName
    }

    operator fun invoke(): Int {
        val apiInfo = repo.getApiInfo()
        // Without API info, the error is logged and a fallback of 1000 ms is returned instead of
        // failing.
        if (apiInfo == null) {
            logger.e(LOG_TAG, "Cannot get min buffering time - apiInfo is null. This should not happen!")
            return 1000
        }
        return apiInfo.platformSettings.minBufferingTimeMilliseconds
    }
}
