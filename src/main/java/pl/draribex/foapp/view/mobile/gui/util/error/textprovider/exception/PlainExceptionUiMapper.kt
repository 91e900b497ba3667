/*
 * Maps any Throwable to an ErrorUiModel. The message comes from a resource only when isCausedBy
 * reports an UnknownHostException, and otherwise it is null. The error type is the exception's
 * class name.
 */
package pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception

import android.text.Spanned
import java.io.Serializable
import java.net.UnknownHostException
import pl.draribex.foapp.apputils.exception.isCausedBy
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorUiModel

object PlainExceptionUiMapper : BaseExceptionUiMapper<Throwable>() {

    override fun toUiModel(exception: Throwable) = exception.toUiModel()

    override fun toErrorMessage(exception: Throwable) = exception.toErrorMessage()

    /**
     * Renamed on the JVM so this extension does not clash with the override's toUiModel(Throwable)
     * signature.
     */
    @JvmName("mapToUiModel")
    private fun Throwable.toUiModel(): ErrorUiModel {
        val (title, message) = toErrorMessage()
        // No errorId or errorNumber is set here, since a plain Throwable carries neither.
        return ErrorUiModel(
            title = title,
            subtitle = message,
            errorType = this::class.java.simpleName,
        )
    }

    @JvmName("mapToErrorMessage")
    private fun Throwable.toErrorMessage(): Pair<Spanned?, Spanned?> {
        val message: Serializable? = when {
            // An unresolved host is shown as the server being unavailable. Every other throwable
            // falls to null.
            isCausedBy(UnknownHostException::class) -> R.string.error_server_unavailable
            else -> null
        }
        return message.resIdsToErrorMessage()
    }
}
