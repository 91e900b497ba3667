/*
 * Sends errors to Crashlytics. report attaches a synthetic issue as the deepest cause of a real
 * throwable; reportIssue records that issue alone. Both can log first under a dedicated Timber
 * tag. Any failure while reporting is recorded itself rather than thrown.
 */
package pl.draribex.foapp.apputils.exception

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * CrashlyticsTimberTree skips logs with this tag, because they come from this helper, which
 * reports on its own.
 */
const val CRASHLYTICS_HELPER_LOG_TAG = "CrashlyticsHelper"

fun Throwable.report(
    title: String? = null,
    details: String? = null,
    caseName: String? = null,
    log: Boolean = true
) {
    runCatching {
        if (log) {
            val text = ""
                .plus(title?.plus("\n").orEmpty())
                .plus(caseName?.plus("\n").orEmpty())
                .plus(details?.plus("\n").orEmpty())
            Timber.tag(CRASHLYTICS_HELPER_LOG_TAG).e(this, "reportToCrashlytics: $text")
        }
        // This changes the receiver's cause chain, so the title and caseName travel with the
        // recorded exception.
        setRootCause(prepareIssue(title, details, caseName))
        FirebaseCrashlytics.getInstance().recordException(this)
    }
    .getOrElse { ex -> FirebaseCrashlytics.getInstance().recordException(ex) }
}

fun reportIssue(
    title: String,
    details: String? = null,
    caseName: String? = null,
    log: Boolean = true
) {
    runCatching {
        if (log) {
            val text = "$title\n"
                .plus(caseName?.plus("\n").orEmpty())
                .plus(details?.plus("\n").orEmpty())
            Timber.tag(CRASHLYTICS_HELPER_LOG_TAG).e("reportToCrashlytics: $text")
        }
        val exRecord = prepareIssue(title, details, caseName)
        FirebaseCrashlytics.getInstance().recordException(exRecord)
    }
    .getOrElse { ex -> FirebaseCrashlytics.getInstance().recordException(ex) }
}

/**
 * Builds a RuntimeException with the message "title\ndetails". Its stack is trimmed so the top
 * frame is the code that asked for the report.
 */
private fun prepareIssue(
    title: String?,
    details: String?,
    caseName: String?
): Throwable {
    val text = ""
        .plus(title?.plus("\n").orEmpty())
        .plus(details ?: "")
    val exRecord = RuntimeException(text)

    // Frame 0 is this function, so its file name identifies this helper file. All frames from this
    // file, from CrashlyticsTimberTree and from any class whose name contains Timber's are
    // removed.
    val firstStack = exRecord.stackTrace[0]
    val helperFileName = firstStack.fileName
    val fileNameFilter = { stack: StackTraceElement -> stack.fileName != helperFileName }
    val classFilter = { stack: StackTraceElement -> stack.className != CrashlyticsTimberTree::class.qualifiedName }
    val timberFilter = { stack: StackTraceElement -> !stack.className.contains(Timber::class.java.name) }

    val trace = exRecord.stackTrace
        .filter(fileNameFilter)
        .filter(classFilter)
        .filter(timberFilter)
        .toMutableList()
        .apply {
            // After filtering, the first frame is the caller. If every frame were removed, get(0)
            // would throw, and the callers' runCatching would record that instead.
            val firstReportedStack = get(0)
            val originFileName = when {
                // For example, "LoginFragment.kt" with caseName "Login" becomes
                // "LoginFragment.kt(Login)".
                caseName != null -> "${firstReportedStack.fileName}($caseName)"
                else             -> firstReportedStack.fileName
            }
            // Three cases: without a title but with a caseName, the top frame only gets its file
            // name renamed. With a title, a frame named after the title is put on top. With
            // neither, the trace is left unchanged.
            if (title.isNullOrEmpty() && caseName != null) {
                set(0, StackTraceElement(
                    firstReportedStack.className,
                    firstReportedStack.methodName,
                    originFileName,
                    firstReportedStack.lineNumber)
                )
            } else if (!title.isNullOrEmpty()) {
                add(0, StackTraceElement(title, "", originFileName, firstReportedStack.lineNumber))
            }
        }
        .toTypedArray()

    exRecord.stackTrace = trace
    return exRecord
}
