/*
 * Shows general errors as an indefinite Snackbar on a view held only through a weak reference,
 * after the base presenter gets the first chance to handle them. The text comes from
 * ErrorTextProvider. Only the latest Snackbar is kept, and each new error dismisses the one before
 * it. If setErrorDisplayView has not been called, or its view has been collected, nothing is shown
 * and false is returned.
 */
package pl.draribex.foapp.view.mobile.gui.util.error

import android.view.View
import com.google.android.material.snackbar.Snackbar
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.util.error.textprovider.ErrorTextProvider
import timber.log.Timber
import java.lang.ref.WeakReference

class SnackbarErrorPresenter : BaseErrorPresenter() {

    private var snackbar: Snackbar? = null
    private var errorDisplayViewRef: WeakReference<View?> = WeakReference(null)

    override fun setErrorDisplayView(view: View) {
        errorDisplayViewRef = WeakReference(view)
    }

    override fun showGeneralError(errorDesc: CharSequence?, throwable: Throwable?, retryAction: Runnable?): Boolean {
        // A true result means the base class already handled the error, so no Snackbar is built.
        if (super.showGeneralError(errorDesc, throwable, retryAction)) return true

        val errorMessage = ErrorTextProvider.get(throwable, errorDesc).singleLineMessageWithPostfixInfo

        Timber.w("showGeneralError(): $errorMessage")
        val errorDisplayView = errorDisplayViewRef.get() ?: run {
            Timber.e("Cannot display error - errorDisplayView == null")
            return false
        }

        // Any exception thrown while building or showing the Snackbar is logged and turned into a
        // false result rather than propagated.
        val shown = runCatching {
            snackbar?.dismiss()

            snackbar = Snackbar.make(errorDisplayView, errorMessage, Snackbar.LENGTH_INDEFINITE).apply {
                if (retryAction != null) {
                    setAction(R.string.try_again) { retryAction.run() }
                    // When there is a retry action, tapping the Snackbar body dismisses it without
                    // retrying.
                    view.setOnClickListener { snackbar?.dismiss() }
                } else {
                    setAction(R.string.dismiss) { snackbar?.dismiss() }
                }
            }

            snackbar?.show()
        }.onFailure(Timber::e).isSuccess

        return shown
    }

    override fun clearErrors() {
        snackbar?.dismiss()
    }
}
