/*
 * A Timber tree that prints nothing and forwards error- and assert-level calls to Crashlytics. It
 * learns each call's tag by catching Timber's isLoggable check in a field, then reads that field
 * right after.
 */
package pl.draribex.foapp.apputils.exception

import android.util.Log
import timber.log.Timber

class CrashlyticsTimberTree : Timber.Tree() {

    private var currentCustomTag: String? = null

    /**
     * Timber calls this with the resolved tag while preparing each log. Returning false keeps
     * Timber from going on to the four-argument log.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        currentCustomTag = tag
        return false  // will not log anything on logcat/console, logging must be performed separately
    }

    override fun e(t: Throwable?): Unit = log(Log.ERROR, t)

    override fun e(message: String?, vararg args: Any?): Unit = log(Log.ERROR, message, *args)

    override fun e(t: Throwable?, message: String?, vararg args: Any?): Unit = log(Log.ERROR, t, message, *args)

    override fun wtf(t: Throwable?): Unit = log(Log.ASSERT, t)

    override fun wtf(message: String?, vararg args: Any?): Unit = log(Log.ASSERT, message, *args)

    override fun wtf(t: Throwable?, message: String?, vararg args: Any?): Unit = log(Log.ASSERT, t, message, *args)

    override fun log(priority: Int, t: Throwable?): Unit = log(priority, t, null)

    override fun log(priority: Int, message: String?, vararg args: Any?): Unit = log(priority, null as Throwable?, message, *args)

    /**
     * Synchronized so that the tag stored by super.e is read by the same call before another
     * thread replaces it.
     */
    @Synchronized
    override fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        // This call only runs Timber's tag lookup, which reaches isLoggable and stores the tag in
        // currentCustomTag.
        super.e(t, message, *args)
        val caseName = currentCustomTag

        // Lets through Log.ERROR and Log.ASSERT only, and skips logs that the helper wrote itself.
        if (priority >= Log.ERROR && caseName != CRASHLYTICS_HELPER_LOG_TAG) {
            val msg = message
                .formatMsg(*args)

            // log = false stops the helper from logging back through Timber.
            t?.report(title = msg, caseName = caseName, log = false)
                ?: reportIssue(msg.orEmpty(), caseName = caseName, log = false)
        }
    }

    /**
     * Reached only if isLoggable returned true, which it never does here.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        reportIssue("CrashlyticsTimberTree.log() should never get called!")
    }

    /**
     * "id=%d" with args [5] gives "id=5". If formatting fails, the failure is reported and "id=%d,
     * args=[x]" is returned.
     */
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private fun String?.formatMsg(vararg args: Any?) =
        if (this != null && args.isNotEmpty()) {
            runCatching { String.format(this, *args) }
                .onFailure { ex ->
                    ex.report(
                        title = "Exception while formatting error log",
                        details = "message=$this args=${args.contentToString()}",
                        caseName = currentCustomTag
                    )
                }
                .getOrDefault("$this, args=${args.contentToString()}")
        } else this
}
