/*
 * Error callback that logs the throwable at error level through Timber.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import timber.log.Timber

internal object LoadDetailsByIdErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) = Timber.e(t)
}
