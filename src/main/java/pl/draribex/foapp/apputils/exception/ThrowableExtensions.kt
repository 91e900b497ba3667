/*
 * Walks cause chains. isCausedBy searches causes and suppressed exceptions recursively for an
 * instance of a class. setRootCause attaches an exception at the deepest cause and ignores
 * initCause failures.
 */
package pl.draribex.foapp.apputils.exception

import kotlin.jvm.java
import kotlin.reflect.KClass

fun Throwable.isCausedBy(exceptionClass: KClass<*>): Boolean =
    if (exceptionClass.java.isInstance(this)) {
        true
    } else {
        cause?.isCausedBy(exceptionClass) == true
            || suppressed.any { it?.isCausedBy(exceptionClass) == true }
    }

fun Throwable.setRootCause(e: Throwable) {
    if (this == e) return else {
        this.cause
            ?.setRootCause(e)
            ?: runCatching { initCause(e) }
    }
}
