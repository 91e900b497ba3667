/*
 * Throwable subclass whose three constructors pass message and cause straight to Throwable.
 */
package pl.draribex.foapp.view.mobile.gui.util

class LogOnProdButCrashOnDebugException : Throwable {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
