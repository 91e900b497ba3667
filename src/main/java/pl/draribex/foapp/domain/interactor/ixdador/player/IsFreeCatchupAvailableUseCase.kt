/*
 * Reads the free catch-up flag from the API info held by the repository, treating missing API info
 * as not available.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Checks whether free catch-up is available.
 */
class IsFreeCatchupAvailableUseCase(
    private val repo: IxdaDorRepo,
    private val logger: DevLogger
) {

    operator fun invoke(): Boolean {
        val apiInfo = repo.getApiInfo()
        // Missing API info is logged as an error and reported as false instead of thrown.
        if (apiInfo == null) {
            logger.e(LOG_TAG, "Cannot check is free catchup available!")
            return false
        }
        return apiInfo.freeCatchupAvailable
    }

    companion object {
        const val LOG_TAG = "IsFreeCatchupAvailableUseCase"
    }
}
