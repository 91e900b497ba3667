/*
 * Decides whether ExoPlayer retries a failed load, and when, by checking the failure before
 * handing it to the default policy. Each call logs the URI, the exception class, the error count,
 * the data type and the load duration. A blank URI, a parser error, a missing file or an HTTP
 * status from 400 to 403 ends retries at once. A 404 also ends them unless the load's data type is
 * progressive live; all other cases go to DefaultLoadErrorHandlingPolicy.
 */
package com.ixdador.player.lib.error

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.ixdador.player.util.Logger
import java.io.FileNotFoundException

class IxdaDorErrorHandlingPolicy : DefaultLoadErrorHandlingPolicy() {

    companion object {
        /**
         * Returning C.TIME_UNSET from getRetryDelayMsFor tells ExoPlayer not to retry and to treat
         * the error as final.
         */
        private const val NO_RETRY = C.TIME_UNSET

        private val TAG = IxdaDorErrorHandlingPolicy::class.java.simpleName
    }

    override fun getRetryDelayMsFor(info: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val exception = info.exception
        val errorCount = info.errorCount
        val mediaUrl = info.loadEventInfo.uri.toString()
        val isProgressive = info.mediaLoadData.dataType == C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE
        Logger.w(TAG, "getRetryDelayMsFor url=$mediaUrl e=${exception::class.java.simpleName} errorCount=${info.errorCount}")
        Logger.w(TAG, "getRetryDelayMsFor ${mapDataTypeToDescription(info.mediaLoadData.dataType)} loadDuration=${info.loadEventInfo.loadDurationMs}ms")
        // This runs before any exception check, so a blank URI stops retries whatever the
        // exception is.
        if (mediaUrl.isBlank()) {
            Logger.w(TAG, "Media URL is empty, failing immediately")
            return NO_RETRY
        }
        if (exception is ParserException) {
                return NO_RETRY
        } else if (exception is FileNotFoundException) {
            return NO_RETRY
        } else if (exception is HttpDataSource.InvalidResponseCodeException) {
            val code = exception.responseCode
            Logger.w(
                TAG,
                "getRetryDelayMsFor code=$code counter=$errorCount"
            )
            // The range is inclusive, so codes 400, 401, 402 and 403 stop retries; for example,
            // 410 or 500 falls through to the default policy.
            if ((400..403).contains(code)) {
                return NO_RETRY
            } else if (code == 404 && !isProgressive) {
                // 404 is left to the default policy only for progressive live media
                return NO_RETRY
            }
        }
        // Any other exception or status code reaches the default policy, which picks the delay
        // from the error count.
        return super.getRetryDelayMsFor(info)
    }

    /**
     * Used only in the log line above; a data type not listed gives the placeholder text.
     */
    private fun mapDataTypeToDescription(dataType: Int): String {
        return when (dataType) {
            C.DATA_TYPE_UNKNOWN -> "TYPE_UNKNOWN"
            C.DATA_TYPE_MEDIA -> "TYPE_MEDIA"
            C.DATA_TYPE_MEDIA_INITIALIZATION -> "TYPE_MEDIA_INITIALIZATION"
            C.DATA_TYPE_DRM -> "TYPE_DRM"
            C.DATA_TYPE_MANIFEST -> "TYPE_MANIFEST"
            C.DATA_TYPE_TIME_SYNCHRONIZATION -> "TYPE_TIME_SYNCHRONIZATION"
            C.DATA_TYPE_AD -> "TYPE_AD"
            C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE -> "TYPE_MEDIA_PROGRESSIVE_LIVE"
            else -> "?not defined?"
        }
    }
}
