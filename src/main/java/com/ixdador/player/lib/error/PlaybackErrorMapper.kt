/*
 * Turns ExoPlayer analytics error callbacks into PlaybackError values and passes them to
 * onPlaybackError, each with a media offset taken from the event time. Load errors and DRM session
 * errors are reported as non-fatal, and their throwable and code are kept in lastNonfatalError.
 * When a later player error is that throwable, or isCausedBy finds it in its causes, the fatal
 * report reuses the stored code and sets wasNonfatal. Manifest and DRM load failures may produce a
 * second, non-fatal download or license report.
 */
package com.ixdador.player.lib.error

import android.media.DeniedByServerException
import android.media.NotProvisionedException
import android.media.UnsupportedSchemeException
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.drm.DecryptionException
import com.google.android.exoplayer2.drm.KeysExpiredException
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.ixdador.player.extension.isCausedBy
import com.ixdador.player.util.Logger
import com.ixdador.player.util.TimelineUtils
import java.io.IOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import kotlin.io.FileSystemException

/**
 * onPlaybackError is called once for each report, on the thread that delivers the analytics
 * callback; its return value is ignored.
 */
internal class PlaybackErrorMapper(
    val onPlaybackError: (PlaybackError) -> Any
) : AnalyticsListener {

    companion object {
        private val TAG = PlaybackErrorMapper::class.java.simpleName
    }

    /**
     * Both onLoadError and onDrmSessionManagerError overwrite this field; onPlayerError reads it
     * but does not reset it, so an older failure can still match a later fatal error.
     */
    private var lastNonfatalError: Pair<Throwable, PlaybackErrorCode>? = null
    /**
     * Only onPlayerError passes wasNonfatal as true; every other caller keeps the default of
     * false.
     */
    private fun notifyError(
        code: PlaybackErrorCode,
        cause: Throwable,
        eventTime: EventTime,
        isFatal: Boolean,
        wasNonfatal: Boolean = false
    ) {
        onPlaybackError(
            PlaybackError(
                errorCode = code,
                isFatal = isFatal,
                wasNonfatal = wasNonfatal,
                mediaOffsetMs = TimelineUtils.getMediaOffsetMs(eventTime),
                cause = cause
            )
        )
    }

    override fun onPlayerError(eventTime: EventTime, error: ExoPlaybackException) {
        // This is null when no non-fatal error has been recorded, which the == true checks below
        // treat as false.
        val wasNonFatalFailureRecovery = lastNonfatalError?.first?.run {
            error == this || error.isCausedBy(this)
        }
        // Codes are chosen in this order: the recovered non-fatal code, then ILLEGAL_STATE, then a
        // code from the error type. For example, a BAD_HTTP_STATUS load error whose IOException
        // later ends playback is reported again as a fatal BAD_HTTP_STATUS with wasNonfatal set.
        var errorCode = if (wasNonFatalFailureRecovery == true) {
            lastNonfatalError?.second
        } else if (
            error.isCausedBy(IllegalStateException::class) ||
            error.isCausedBy(IllegalSeekPositionException::class)
        ) {
            PlaybackErrorCode.ILLEGAL_STATE
        } else null
        if (errorCode == null) {
            // Only TYPE_UNEXPECTED maps to INTERNAL_PLAYER_ERROR; source, renderer and remote
            // types all get GENERIC_PLAYER_ERROR.
            errorCode = when (error.type) {
                ExoPlaybackException.TYPE_UNEXPECTED -> {
                    PlaybackErrorCode.INTERNAL_PLAYER_ERROR
                }
                else -> PlaybackErrorCode.GENERIC_PLAYER_ERROR
            }
        }
        Logger.e(TAG, "onPlayerError() - $errorCode, rendererIndex=${error.rendererIndex}", error)
        notifyError(errorCode, error, eventTime, true, wasNonFatalFailureRecovery == true)
    }

    override fun onLoadError(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        val isHlsPlaylistError = loadEventInfo.uri.isHlsPlaylistUri

        // The first matching branch wins, so order matters. InvalidResponseCodeException and
        // InvalidContentTypeException extend HttpDataSourceException, so their checks come before
        // HTTP_ERROR; a 404 therefore gives BAD_HTTP_STATUS.
        val errorCode = when {
            loadEventInfo.uri.toString().isBlank() -> PlaybackErrorCode.EMPTY_DATA_URI
            error.isCausedBy(HttpDataSource.InvalidResponseCodeException::class) ->
                PlaybackErrorCode.BAD_HTTP_STATUS
            error.isCausedBy(HttpDataSource.InvalidContentTypeException::class) ->
                PlaybackErrorCode.BAD_CONTENT_TYPE
            error.isCausedBy(SocketTimeoutException::class) -> PlaybackErrorCode.TIMEOUT
            error.isCausedBy(MalformedURLException::class) -> PlaybackErrorCode.MALFORMED_DATA_URI
            error.isCausedBy(BehindLiveWindowException::class) -> PlaybackErrorCode.GENERIC_STREAMING_ERROR
            error.isCausedBy(FileSystemException::class) -> PlaybackErrorCode.GENERIC_STORAGE_ERROR
            // A parse failure outside a manifest load counts as a media error; in a manifest load,
            // the URI decides between the playlist code and the manifest code.
            error.isCausedBy(ParserException::class) -> when {
                mediaLoadData.dataType != C.DATA_TYPE_MANIFEST -> PlaybackErrorCode.GENERIC_MEDIA_ERROR
                isHlsPlaylistError -> PlaybackErrorCode.FAILED_PARSE_PLAYLIST
                else -> PlaybackErrorCode.FAILED_PARSE_MANIFEST
            }
            error.isCausedBy(HttpDataSource.HttpDataSourceException::class) ->
                PlaybackErrorCode.HTTP_ERROR
            else -> PlaybackErrorCode.GENERIC_NETWORK_ERROR
        }
        val messageContent = "uri=${loadEventInfo.uri}, " +
                "dataType=${mediaLoadData.dataType}, " +
                "trackType=${mediaLoadData.trackType}, " +
                "trackFormat=${mediaLoadData.trackFormat}"
        val errorMessage = "onLoadError() - $errorCode, $messageContent"
        Logger.w(TAG, errorMessage, error)
        notifyError(errorCode, error, eventTime, false)
        // This pair is stored so a later fatal player error caused by this IOException takes the
        // same code; the extra download report below is not stored.
        lastNonfatalError = error to errorCode

        // Manifest and DRM load failures are additionally reported as download/license errors
        val downloadErrorCode = when (mediaLoadData.dataType) {
            C.DATA_TYPE_MANIFEST -> {
                // FAILED_PARSE_MANIFEST and FAILED_PARSE_PLAYLIST suppress the second download
                // report for a manifest load.
                if (errorCode != PlaybackErrorCode.FAILED_PARSE_MANIFEST &&
                    errorCode != PlaybackErrorCode.FAILED_PARSE_PLAYLIST)
                    when {
                        isHlsPlaylistError -> PlaybackErrorCode.FAILED_DOWNLOAD_PLAYLIST
                        else -> PlaybackErrorCode.FAILED_DOWNLOAD_MANIFEST
                    }
                else null
            }
            // Every failed DRM load gets a second FAILED_FETCH_LICENSE report, whatever the first
            // code was.
            C.DATA_TYPE_DRM -> PlaybackErrorCode.FAILED_FETCH_LICENSE
            else -> null
        }
        downloadErrorCode?.let {
            notifyError(it, error, eventTime, false)
        }
    }

    override fun onDrmSessionManagerError(eventTime: EventTime, error: java.lang.Exception) {
        // MalformedURLException extends IOException, so NO_LICENSE_URL must be checked before the
        // general IOException branch, or it would be reported as FAILED_FETCH_LICENSE.
        val errorCode = when {
            error.isCausedBy(UnsupportedDrmException::class)
                    || error.isCausedBy(UnsupportedSchemeException::class) ->
                PlaybackErrorCode.UNSUPPORTED_DRM
            error.isCausedBy(DecryptionException::class) -> PlaybackErrorCode.FAILED_HARDWARE_DECODING
            error.isCausedBy(DeniedByServerException::class) ||
                    error.isCausedBy(KeysExpiredException::class) ||
                    error.isCausedBy(NotProvisionedException::class) -> PlaybackErrorCode.BAD_LICENSE
            error.isCausedBy(MalformedURLException::class) -> PlaybackErrorCode.NO_LICENSE_URL
            error.isCausedBy(IOException::class) -> PlaybackErrorCode.FAILED_FETCH_LICENSE
            else -> PlaybackErrorCode.GENERIC_DRM_ERROR
        }
        Logger.w(TAG, "onDrmSessionManagerError() - $errorCode", error)

        notifyError(errorCode, error, eventTime, isFatal = false)
        // Like a load error, this lets a following fatal player error caused by the same exception
        // inherit the DRM code.
        lastNonfatalError = error to errorCode
    }
}
