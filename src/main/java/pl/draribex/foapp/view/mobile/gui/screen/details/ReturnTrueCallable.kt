/*
 * Callable that always yields true and turns a finished Completable into a Single of Boolean.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import java.util.concurrent.Callable

internal object ReturnTrueCallable : Callable<Boolean> {
    override fun call() = true
}
