/*
 * Implements the online-state contract purely by delegation: the stream comes from the tracking
 * use case and the instant value from the get use case.
 */
package pl.draribex.foapp.domain.interactor.device

import io.reactivex.Observable

class TrackOnlineStateUseCaseMarket(
    private val trackNetworkStateUseCase: TrackNetworkStateUseCase,
    private val getNetworkStateUseCase: GetNetworkStateUseCase
) : ITrackOnlineStateUseCase {

    operator fun invoke(): Observable<Boolean> {
        return trackNetworkStateUseCase.invoke()
    }

    override fun trackOnlineStatus(): Observable<Boolean> {
        return invoke()
    }

    /**
     * Not cached: each read asks the repository again through the get use case.
     */
    override val isOnline: Boolean
        get() {
            return getNetworkStateUseCase.invoke()
        }
}
