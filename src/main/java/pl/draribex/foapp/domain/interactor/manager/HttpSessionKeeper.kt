/*
 * Start/stop contract for keeping an HTTP session, where start receives an error callback.
 */
package pl.draribex.foapp.domain.interactor.manager

interface HttpSessionKeeper {

    fun start(errorHandler: (Throwable) -> Unit)
    fun stop()
}
