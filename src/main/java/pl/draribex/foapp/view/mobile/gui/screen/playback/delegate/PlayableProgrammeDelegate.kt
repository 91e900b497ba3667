/*
 * Decides whether a programme can be played now, returning Playable or an Error holding the
 * reason. The one method checks future, live and catchup in that order, so a live item never
 * reaches the catchup checks. For catchup it also asks the injected use case whether free catchup
 * is allowed.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.delegate

import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.ixdador.player.IsFreeCatchupAvailableUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.isCatchup
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.isInFuture
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.isLive
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlayableProgrammeState
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlayableProgrammeState.Error
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlayableProgrammeState.Playable

class PlayableProgrammeDelegate : KoinComponent {
    private val isFreeCatchupAvailable: IsFreeCatchupAvailableUseCase by inject()

    fun getPlayableStateForProgramme(playableItem: Programme): PlayableProgrammeState {
        // Read once so the live and catchup checks use the same instant.
        val timeNow = ServerTime.asZonedDateTime()

        return when {
            playableItem.isInFuture() -> {
                Error(AppException(AppException.Type.FUTURE_ITEM))
            }
            playableItem.isLive(timeNow) -> {
                if (playableItem.ottLiveId != -123) {
                    Playable
                } else {
                    Error(NetworkException(errorType = NetworkException.ErrorType.ITEM_NOT_FOUND))
                }
            }
            // isBefore is strict, so at exactly catchupTill this branch is skipped and the else
            // branch reports CATCHUP_NOT_AVAILABLE.
            playableItem.isCatchup() && timeNow.isBefore(playableItem.catchupTill) -> {
                // Entitlement is checked first, so with free catchup off a missing recording still
                // reports CATCHUP_NOT_AVAILABLE.
                if (!isFreeCatchupAvailable.invoke()) {
                    Error(AppException(AppException.Type.CATCHUP_NOT_AVAILABLE))
                } else {
                    if (playableItem.ottRecordingId != -123) {
                        Playable
                    } else {
                        Error(NetworkException(errorType = NetworkException.ErrorType.ITEM_NOT_FOUND))
                    }
                }
            }
            else -> {
                // Items that are not future or live, and have no still-open catchup window, end
                // here.
                Error(AppException(AppException.Type.CATCHUP_NOT_AVAILABLE))
            }
        }
    }
}
