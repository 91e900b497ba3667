/*
 * Logs the throwable at error level through Timber; nothing here throws.
 */
package pl.draribex.foapp.view.mobile.gui.util

import timber.log.Timber

fun logOnProdButCrashOnDebug(e: Throwable) {
    Timber.e(e)
}
