/*
 * Returns the FreeWheel settings from the repo's API info, or FreeWheelInfo.NOT_PROVIDED when that
 * info is missing or the subscriber detail is marked no-ads. The API info check runs first, so
 * subscriber detail is only read when API info exists.
 */
package pl.draribex.foapp.domain.interactor.ixdador.ads

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.model.apiinfo.FreeWheelInfo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetFreewheelConfigurationUseCase(
    private val repo: IxdaDorRepo,
    private val logger: DevLogger
) {

    companion object {
        private val LOG_TAG = GetFreewheelConfigurationUseCase::class.java.simpleName
    }

    operator fun invoke(): FreeWheelInfo {
        val apiInfo = repo.getApiInfo()
        if (apiInfo == null) {
            logger.e(LOG_TAG, "Cannot get FreeWheelInfo - apiInfo is null. This should not happen!")
            return FreeWheelInfo.NOT_PROVIDED
        }

        return if (repo.getSubscriberDetail().isNoAds) {
            FreeWheelInfo.NOT_PROVIDED
        } else {
            apiInfo.freeWheelInfo
        }
    }

}
