/*
 * Wraps a player library PlaybackError as the app's PlayerException. The original error is kept as
 * the cause, and its code is mapped to an AppException type through the extension below.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.error

import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.error.PlaybackErrorCode
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.exception.PlayerException

class IxdaDorPlayerException(
    val playbackError: PlaybackError
): PlayerException(
    type = playbackError.errorCode.toAppExceptionType(),
    cause = playbackError
)

/**
 * URI codes map to the invalid-URI type and network codes to connection-failed. Every other code
 * falls back to the generic PLAYER_ERROR.
 */
fun PlaybackErrorCode.toAppExceptionType(): AppException.Type =
    when(this) {
        PlaybackErrorCode.MALFORMED_DATA_URI,
        PlaybackErrorCode.EMPTY_DATA_URI -> AppException.Type.PLAYER_ERROR_INVALID_URI
        PlaybackErrorCode.HTTP_ERROR,
        PlaybackErrorCode.TIMEOUT,
        PlaybackErrorCode.GENERIC_NETWORK_ERROR -> AppException.Type.PLAYER_ERROR_CONNECTION_FAILED
        else -> AppException.Type.PLAYER_ERROR
    }
