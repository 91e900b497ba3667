/*
 * Extension functions that subscribe a Completable, Single or Observable with a debug log on
 * success and a Timber error log on failure, returning the Disposable for cancelling.
 */
package com.ixdador.tracking.utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Subscribes without caring about the result: logs [logMessage] on success (if given) and errors via Timber.
 */
fun Completable.fireAndForget(logMessage: String? = null): Disposable {
    return this.subscribe(
        Action { if (logMessage != null) Timber.d(logMessage) },
        Consumer { error -> Timber.e(error) }
    )
}

/**
 * The emitted value is ignored; only the message is logged.
 */
fun <T: Any> Single<T>.fireAndForget(logMessage: String? = null): Disposable {
    return this.subscribe(
        Consumer { if (logMessage != null) Timber.d(logMessage) },
        Consumer { error -> Timber.e(error) }
    )
}

/**
 * The message is logged for each emitted item, not on completion.
 */
fun <T: Any> Observable<T>.fireAndForget(logMessage: String? = null): Disposable {
    return this.subscribe(
        Consumer { if (logMessage != null) Timber.d(logMessage) },
        Consumer { error -> Timber.e(error) }
    )
}
