package pl.draribex.foapp.view.mobile.gui.util.error

import android.view.View
import pl.draribex.foapp.app.ResProvider

interface ErrorPresenter {

    /**
     * Sets parent view to be used while displaying error.
     *
     * @param view Parent view which is used to display error.
     */
    fun setErrorDisplayView(view: View)

    /**
     * Shows given errors in UI.
     *
     * @param throwable Thrown error.
     */
    fun showGeneralError(throwable: Throwable? = null): Boolean {
        // Every overload funnels into the CharSequence form, which is the only one implementers
        // override.
        return showGeneralError(null, throwable, null)
    }

    /**
     * Shows given errors in UI.
     *
     * @param errorStringId ID of error description string
     * @param throwable Thrown error.
     */
    fun showGeneralError(
        errorStringId: Int,
        throwable: Throwable? = null,
        retryAction: Runnable? = null
    ): Boolean {
        // The string ID is turned into text here, before delegation, so implementers never see raw
        // resource IDs.
        return showGeneralError(ResProvider.getString(errorStringId), throwable, retryAction)
    }

    /**
     * Shows given errors in UI.
     *
     * @param throwable Thrown error.
     */
    fun showGeneralError(
        errorDesc: CharSequence? = null,
        throwable: Throwable? = null,
        retryAction: Runnable? = null
    ): Boolean

    /**
     * Clears error notifications from UI.
     */
    fun clearErrors()
}
