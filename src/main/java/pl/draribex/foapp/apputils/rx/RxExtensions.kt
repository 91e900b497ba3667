/*
 * Lets RxJava sources be started without keeping a handle to them, and reports failures against
 * the code that started them. Each fireAndForget records the caller's stack at subscription time,
 * so an error signalled later, possibly on another thread, still points back to the caller.
 * doAsync adds subscription on the io scheduler, and the lambda helpers turn plain functions into
 * lazy Completable or Single sources.
 */
package pl.draribex.foapp.apputils.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.apputils.exception.setRootCause
import timber.log.Timber

// Captures the current stack without the frames that belong to this file, so the first frame is the caller
private fun stackRecord(): Exception {
    val capturedException = Exception()

    // Frame 0 is stackRecord itself, so its file name identifies this file; for example, frames
    // stackRecord, fireAndForget, doAsync, then Caller.load in Caller.kt leave only the
    // Caller.load frame.
    val invokedCodeLine = capturedException.stackTrace[0]
    val fileName = invokedCodeLine.fileName

    val filtered = capturedException.stackTrace
        .filter { it.fileName != fileName }
        .toTypedArray()
    capturedException.stackTrace = filtered

    return capturedException
}

private fun fireAndForgetErrorHandler(error: Throwable, capturedException: Exception) {
    val invokedCodeLine = capturedException.stackTrace[0]
    // Builds a label such as Caller.load - Caller.kt:42 from the first frame that remains.
    val invokedMethodName = "${invokedCodeLine.className}.${invokedCodeLine.methodName} - ${invokedCodeLine.fileName}:${invokedCodeLine.lineNumber}"

    error.setRootCause(capturedException)
    error.report(invokedMethodName, caseName = "fireAndForget")
}

@JvmOverloads
fun Completable.fireAndForget(logMessage: String? = null) =
    stackRecord().let { capturedException ->
        subscribe(
            { logMessage?.let { Timber.d(it) } },
            { fireAndForgetErrorHandler(it, capturedException) }
        )
    }

@JvmOverloads
fun <T> Single<T>.fireAndForget(logMessage: String? = null) =
    stackRecord().let { capturedException ->
        subscribe(
            { logMessage?.let { Timber.d(it) } },
            { fireAndForgetErrorHandler(it, capturedException) }
        )
    }

@JvmOverloads
fun <T> Observable<T>.fireAndForget(logMessage: String? = null) =
    stackRecord().let { capturedException ->
        subscribe(
            { logMessage?.let { Timber.d(it) } },
            { fireAndForgetErrorHandler(it, capturedException) }
        )
    }

fun Completable.doAsync() = subscribeOn(Schedulers.io()).fireAndForget()

fun <T> Single<T>.doAsync() = subscribeOn(Schedulers.io()).fireAndForget()

fun <T> Observable<T>.doAsync() = subscribeOn(Schedulers.io()).fireAndForget()

fun (() -> Unit).asCompletable(): Completable = Completable.fromAction { invoke() }

fun <T> (() -> T).asSingle(): Single<T> = Single.fromCallable { invoke() }
