package pl.draribex.foapp.domain

/**
 * Debug log of the domain layer, kept free of Android classes.
 */
interface DevLogger {
    fun v(tag: String, message: String)
    fun d(tag: String, message: String)
    fun i(tag: String, message: String)
    fun w(tag: String, message: String)
    fun e(tag: String, message: String)
    fun e(tag: String, throwable: Throwable)
}
