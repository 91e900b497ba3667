/*
 * Base of the exception-to-UI mappers, sealed so that its subclasses stay in this package and
 * module. Each subclass builds the UI model and the message pair itself. The shared helper turns a
 * resource config into Spanned texts through ResProvider.
 */
package pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception

import android.text.Spanned
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorUiModel

private typealias ErrorLeftMessageResId = Int?

private typealias ErrorRightMessageResId = Int?

private typealias ErrorViewTypeConfig = Pair<ErrorLeftMessageResId, ErrorRightMessageResId>

sealed class BaseExceptionUiMapper<T : Throwable> {

    abstract fun toUiModel(exception: T): ErrorUiModel
    abstract fun toErrorMessage(exception: T): Pair<Spanned?, Spanned?>

    // Accepts a single string res id or a pair of res ids; anything else yields no messages
    protected fun Any?.resIdsToErrorMessage(): Pair<Spanned?, Spanned?> {
        // A pair with any non-Int side, such as (5, null), falls back to (null, null), so both
        // texts are dropped.
        val errorViewConfig = when (this) {
            is Int -> ErrorViewTypeConfig(this, null)
            is Pair<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                if (this.first is Int && this.second is Int) this as ErrorViewTypeConfig else ErrorViewTypeConfig(null, null)
            }

            else -> ErrorViewTypeConfig(null, null)
        }

        // Each id is resolved on its own; a null id leaves its text null.
        val message = errorViewConfig.first?.let { ResProvider.getSpannedString(it) }
        val subMessage = errorViewConfig.second?.let { ResProvider.getSpannedString(it) }

        return Pair(message, subMessage)
    }

}
