/*
 * Walks an exception graph recursively, through the cause chain and the suppressed exceptions, to
 * test whether any node in it matches a class or a given instance.
 */
package com.ixdador.player.extension

import kotlin.reflect.KClass

/**
 * Matches subclasses too, since the check uses isInstance.
 */
fun Throwable.isCausedBy(exceptionClass: KClass<out Any>): Boolean {
    if (exceptionClass.java.isInstance(this)) {
        return true
    }
    if (this.cause?.isCausedBy(exceptionClass) == true) {
        return true
    }
    // Suppressed exceptions are searched depth-first, and the walk stops at the first match.
    this.suppressed.forEach { suppressed ->
        if (suppressed?.isCausedBy(exceptionClass) == true) {
            return true
        }
    }

    return false
}

/**
 * Throwable does not override equals, so this matches only the very same instance.
 */
fun Throwable.isCausedBy(cause: Throwable): Boolean {
    if (this == cause) {
        return true
    }
    if (this.cause?.isCausedBy(cause) == true) {
        return true
    }
    this.suppressed.forEach { suppressed ->
        if (suppressed?.isCausedBy(cause) == true) {
            return true
        }
    }

    return false
}
