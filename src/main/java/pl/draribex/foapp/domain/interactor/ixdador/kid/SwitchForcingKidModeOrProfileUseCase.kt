package pl.draribex.foapp.domain.interactor.ixdador.kid

import io.reactivex.Completable
import io.reactivex.rxkotlin.Singles
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.ChangeSelectedProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackProfileListUseCase

/**
 * Enters or leaves kids mode. A signed-in subscriber is moved between a kid profile and a
 * non-kid profile when the account has one to move to; otherwise forced kid mode is toggled.
 */
class SwitchForcingKidModeOrProfileUseCase(
    private val trackSignInStatus: TrackSignInStatusUseCase,
    private val trackCurrentProfile: TrackCurrentProfileUseCase,
    private val checkIsKidsMode: CheckIsKidsModeUseCase,
    private val trackProfileList: TrackProfileListUseCase,
    private val switchForcingKidMode: SwitchForcingKidModeUseCase,
    private val changeSelectedProfile: ChangeSelectedProfileUseCase
) {

    operator fun invoke(): Completable =
        trackSignInStatus().firstOrError().flatMapCompletable { signedIn ->
            if (!signedIn) {
                switchForcingKidMode()
            } else {
                Singles.zip(
                    trackCurrentProfile().firstOrError(),
                    trackProfileList().firstOrError(),
                    checkIsKidsMode()
                ) { current, profiles, isKidsMode ->
                    when {
                        // on a kid profile: back to a grown-up profile
                        current.isKid -> profiles.firstOrNull { !it.isKid }
                        // kid mode forced on a grown-up profile: just lift the forcing
                        isKidsMode -> null
                        // grown-up profile: to a kid profile, if the account has one
                        else -> profiles.firstOrNull { it.isKid }
                    }?.uid ?: ""
                }.flatMapCompletable { targetUid ->
                    if (targetUid.isNotEmpty()) changeSelectedProfile(targetUid) else switchForcingKidMode()
                }
            }
        }
}
