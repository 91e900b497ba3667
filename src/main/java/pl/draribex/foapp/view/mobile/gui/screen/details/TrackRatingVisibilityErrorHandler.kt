/*
 * Logs each received throwable through Timber at error level, then returns.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import timber.log.Timber

internal object TrackRatingVisibilityErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
