package com.ixdador.player.lib.media.info

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import com.ixdador.player.util.Logger

object MediaSupportInfo {

    /**
     * Keyed by MIME type plus requirements; holds successful checks and caught failures, never a
     * missing-decoder result.
     */
    private val decoderSupportCache = mutableMapOf<Pair<String, DecoderRequirements>, Boolean>()

    /**
     * Check for an HEVC (h.265) decoder (that supports the given [requirements])
     *
     * @param useCache if a previously cached result for the same requirements may be returned
     * @return true if a decoder exists that fulfills the given requirements
     */
    @JvmOverloads
    fun isHevcSupported(
        requirements: DecoderRequirements = decoderCapabilityRequirements { },
        useCache: Boolean = true,
    ): Boolean = isDecoderSupported(
        codecMime = MediaFormat.MIMETYPE_VIDEO_HEVC,
        requirements = requirements,
        useCache = useCache,
    )

    @JvmOverloads
    fun isDecoderSupported(
        codecMime: String,
        requirements: DecoderRequirements = decoderCapabilityRequirements { },
        useCache: Boolean = true,
    ): Boolean {
        val cachedInfo = decoderSupportCache[codecMime to requirements]
        // With useCache false the check runs again and its result replaces any cached entry.
        if (useCache && cachedInfo != null) return cachedInfo
        // The return false inside apply exits isDecoderSupported directly, skipping the cache
        // write below, so a missing decoder is rechecked on every call.
        return try {
            MediaFormat().apply {
                setString(MediaFormat.KEY_MIME, codecMime)
                // Size keys are set only when given, so the decoder search checks dimensions only
                // then.
                requirements.maxVideoWidth?.let { setInteger(MediaFormat.KEY_WIDTH, it) }
                requirements.maxVideoHeight?.let { setInteger(MediaFormat.KEY_HEIGHT, it) }
                if (requirements.requireSecureDecoder) {
                    setFeatureEnabled(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback, true)
                }
                if (requirements.requireAdaptivePlayback) {
                    setFeatureEnabled(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback, true)
                }
                // Ensure that a decoder exists and return false if not
                val decoderName = MediaCodecList(MediaCodecList.ALL_CODECS).findDecoderForFormat(this)
                    ?: return false
                if (requirements.createDecoderToEnsureSupport) {
                    // Instantiate the decoder to make sure it can actually be created
                    MediaCodec.createByCodecName(decoderName).release()
                }
            }
            true
        } catch (exception: Throwable) {
            Logger.e(TAG, message = "Exception while checking decoder support. codecMime=$codecMime requirements=$requirements", throwable = exception)
            false
        }.also {
            decoderSupportCache[codecMime to requirements] = it
        }
    }

    private val TAG: String = MediaSupportInfo::class.java.simpleName
}
