/*
 * Reads the cached API info synchronously and returns its Gemius settings, adjusted by the
 * subscriber's no-ads flag. If the API info is missing, the error is logged and the method returns
 * null rather than throwing.
 */
package pl.draribex.foapp.domain.interactor.analytics.gemius

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.model.apiinfo.GemiusInfo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetGemiusInfoUseCase(
    private val repo: IxdaDorRepo,
    private val logger: DevLogger
) {
    companion object {
        private val LOG_TAG = GetGemiusInfoUseCase::class.java.simpleName
    }

    operator fun invoke(): GemiusInfo? {
        val apiInfo = repo.getApiInfo()
        // The subscriber detail is still read below even when apiInfo is null, but the result is
        // null either way.
        if (apiInfo == null) {
            logger.e(LOG_TAG, "Cannot get GemiusInfo - apiInfo is null. This should not happen!")
        }
        val gemiusInfo = apiInfo?.gemiusInfo

        // For no-ads subscribers the gemius key is dropped, the rest of the info is kept.
        return if (repo.getSubscriberDetail().isNoAds) {
            gemiusInfo?.copy(scriptIdentifier = "")
        } else {
            gemiusInfo
        }
    }
}
