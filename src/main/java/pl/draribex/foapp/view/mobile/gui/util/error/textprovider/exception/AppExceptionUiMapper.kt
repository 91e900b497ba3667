/*
 * Maps an AppException to an ErrorUiModel. toErrorMessage picks string resources by exception type
 * and resolves them into a title and subtitle. toUiModel adds the type's errorId, plus a debug
 * name and number that come from the playback error when there is one.
 */
package pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception

import android.text.Spanned
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.exception.AppException.Type.CATCHUP_NOT_AVAILABLE
import pl.draribex.foapp.domain.exception.AppException.Type.FUTURE_ITEM
import pl.draribex.foapp.domain.exception.AppException.Type.INTERNET_DISCONNECTED
import pl.draribex.foapp.domain.exception.AppException.Type.PLAYER_ERROR
import pl.draribex.foapp.domain.exception.AppException.Type.PLAYER_ERROR_CONNECTION_FAILED
import pl.draribex.foapp.domain.exception.AppException.Type.PLAYER_ERROR_INVALID_URI
import pl.draribex.foapp.domain.exception.AppException.Type.PLAYER_ERROR_NOT_SUPPORTED_FILE
import pl.draribex.foapp.domain.exception.AppException.Type.SOURCE_UNAVAILABLE
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.screen.playback.error.IxdaDorPlayerException
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorUiModel

object AppExceptionUiMapper : BaseExceptionUiMapper<AppException>() {
    override fun toUiModel(exception: AppException): ErrorUiModel {
        val (errorTitle, subtitle) = toErrorMessage(exception)
        // Only a IxdaDorPlayerException carries a playback error. Its code name is preferred as
        // the debug id over the exception type name.
        val playbackError = (exception as? IxdaDorPlayerException)?.playbackError

        // For a player exception whose playback error has code X, errorType is X's name and
        // errorNumber is X's number. Otherwise errorType is the type name, e.g.
        // SOURCE_UNAVAILABLE, and errorNumber is null.
        val debugErrId = playbackError?.errorCode?.name ?: exception.type.name

        return ErrorUiModel(
            title = errorTitle,
            subtitle = subtitle,
            errorId = exception.type.errorId,
            errorType = debugErrId,
            errorNumber = playbackError?.errorCode?.number
        )
    }

    override fun toErrorMessage(exception: AppException): Pair<Spanned?, Spanned?> {
        // This when is used as an expression and has no else branch, so any new Type value must
        // get its own case here or the code will not compile.
        return when (exception.type) {
            // A single res id becomes the title only, and the subtitle stays null.
            PLAYER_ERROR_INVALID_URI, SOURCE_UNAVAILABLE -> R.string.video_not_exists_no_sources

            // A pair of res ids gives both the title and the subtitle.
            PLAYER_ERROR_CONNECTION_FAILED -> R.string.player_error_connection_failed_title to R.string.player_error_connection_failed_subtitle

            PLAYER_ERROR_NOT_SUPPORTED_FILE -> R.string.error_unsupported_playback

            // A null value yields neither a title nor a subtitle, leaving the model's text to its
            // defaults.
            PLAYER_ERROR -> null

            FUTURE_ITEM -> R.string.error_future_programme

            CATCHUP_NOT_AVAILABLE -> R.string.error_catchup_not_available

            INTERNET_DISCONNECTED -> R.string.no_internet_you_re_offline
        }.resIdsToErrorMessage()
    }
}
