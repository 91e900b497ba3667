package pl.draribex.foapp.domain.interactor.device

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase

/**
 * On a set-top box the online services need both network connectivity and a signed-in
 * subscriber; without either the box works offline.
 */
class TrackOnlineStateUseCaseStb(
    private val trackNetworkStateUseCase: TrackNetworkStateUseCase,
    private val getNetworkStateUseCase: GetNetworkStateUseCase,
    private val trackSignInStatusUseCase: TrackSignInStatusUseCase
) : ITrackOnlineStateUseCase {

    operator fun invoke(): Observable<Boolean> =
        Observables.combineLatest(
            trackNetworkStateUseCase(),
            trackSignInStatusUseCase()
        ) { isConnected, isSignedIn -> isConnected && isSignedIn }
            .distinctUntilChanged()

    override fun trackOnlineStatus(): Observable<Boolean> = invoke()

    override val isOnline: Boolean
        get() = getNetworkStateUseCase() && trackSignInStatusUseCase().blockingFirst()
}
