/*
 * Returns a one-off answer from the connectivity repository on whether the internet is reachable.
 */
package pl.draribex.foapp.domain.interactor.device

import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo

class GetNetworkStateUseCase(private val networkRepo: NetworkConnectivityRepo) {

    operator fun invoke(): Boolean = networkRepo.hasInternetConnectivity()
}
