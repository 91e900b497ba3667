/*
 * Builds an ErrorUiModel from an optional throwable and message. Network and app exceptions go to
 * their own mappers. Any other throwable is mapped only when no message is given; otherwise an
 * empty model is used. A non-blank message always replaces the resulting title.
 */
package pl.draribex.foapp.view.mobile.gui.util.error.textprovider

import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorUiModel
import pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception.AppExceptionUiMapper
import pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception.NetworkExceptionUiMapper
import pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception.PlainExceptionUiMapper

object ErrorTextProvider {

    fun get(error: Throwable?, message: CharSequence? = null): ErrorUiModel {
        val errorUiModel: ErrorUiModel = when {
            error is NetworkException -> NetworkExceptionUiMapper.toUiModel(error)
            error is AppException -> AppExceptionUiMapper.toUiModel(error)
            // For example, an IllegalStateException passed with the message "Oops" skips this
            // branch and yields a default model titled "Oops".
            error != null && message.isNullOrBlank() -> PlainExceptionUiMapper.toUiModel(error)
            else -> ErrorUiModel()
        }

        return if (message.isNullOrBlank()) errorUiModel else errorUiModel.copy(title = message)
    }
}
