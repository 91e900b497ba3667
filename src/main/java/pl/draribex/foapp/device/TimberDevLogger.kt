/*
 * Forwards each DevLogger level to the matching Timber call. A tag set through Timber.tag applies
 * only to the next log call, so every method sets it again.
 */
package pl.draribex.foapp.device

import pl.draribex.foapp.domain.DevLogger
import timber.log.Timber

class TimberDevLogger : DevLogger {
    override fun v(tag: String, message: String) {
        Timber.tag(tag).v(message)
    }

    override fun d(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }

    override fun i(tag: String, message: String) {
        Timber.tag(tag).i(message)
    }

    override fun w(tag: String, message: String) {
        Timber.tag(tag).w(message)
    }

    override fun e(tag: String, message: String) {
        Timber.tag(tag).e(message)
    }

    override fun e(tag: String, throwable: Throwable) {
        Timber.tag(tag).e(throwable)
    }
}
