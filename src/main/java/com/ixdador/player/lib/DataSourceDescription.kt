/*
 * Describes a media source for the player as an immutable value: the source URI plus optional DRM,
 * caching, subtitle, video type, live and timeshift settings. Instances can only be made through
 * Builder, whose build() fills defaults for the DRM, subtitle and video type fields and rejects a
 * missing source URI. The dataSourceDescription function wraps the builder in a lambda with
 * receiver, so callers set properties and get the built result in one call. Equality and hashing
 * cover every field, comparing the DRM key set ID by content so that descriptions holding the same
 * bytes match.
 */
package com.ixdador.player.lib

import android.net.Uri
import com.google.android.exoplayer2.offline.StreamKey
import com.ixdador.player.lib.timesource.LiveTimeSource
import java.util.Date
import java.util.Objects

/**
 * A description for the player into what kind of data source to expect
 */
class DataSourceDescription private constructor(
    val sourceUri: Uri,
    val drmUri: Uri,
    val drmScheme: DrmScheme,
    val drmKeySetId: ByteArray?,
    val mediaId: String?,
    val customCacheKey: String?,
    val streamKeys: List<StreamKey>?,
    val drmLicenseRequestHeaders: Map<String, String>?,
    val drmMultiSession: Boolean,
    val externalSubtitles: Map<String, Uri>,
    val subtitleMimeType: SubtitleMimeType,
    val defaultVideoMimeType: VideoMimeType,
    val liveDelay: Pair<Long, Boolean>?,
    val liveTimeSource: LiveTimeSource?,
    val timeshiftDvrWindow: Long?,
    val timeshiftStartTime: Date?,
) {
    /**
     * DRM system to use; build() falls back to WIDEVINE when none is set.
     */
    enum class DrmScheme {
        WIDEVINE,
        CLEARKEY,
    }

    /**
     * Format of the external subtitle files; UNKNOWN is what build() uses when no type was set.
     */
    enum class SubtitleMimeType {
        VTT,
        XSSA,
        UNKNOWN,
    }

    /**
     * Streaming format assumed for the source; build() picks DASH when none was set.
     */
    enum class VideoMimeType {
        DASH,
        MP4,
        HLS,
    }

    /**
     * Mutable collector for all fields, each nullable so that an unset value can be told apart
     * from one set on purpose; build() turns unset values into defaults or passes null through.
     * Properties can be assigned directly or through the chained setters below, with the same
     * effect.
     */
    class Builder {
        var sourceUri: Uri? = null
        var drmUri: Uri? = null
        var drmScheme: DrmScheme? = null
        var drmKeySetId: ByteArray? = null
        var mediaId: String? = null
        var customCacheKey: String? = null
        var streamKeys: List<StreamKey>? = null
        var drmLicenseRequestHeaders: Map<String, String>? = null
        var drmMultiSession: Boolean? = null
        var externalSubtitles: Map<String, Uri>? = null
        var subtitleMimeType: SubtitleMimeType? = null
        var defaultVideoMimeType: VideoMimeType? = null
        var liveDelay: Pair<Long, Boolean>? = null
        var liveTimeSource: LiveTimeSource? = null
        var timeshiftDvrWindow: Long? = null
        var timeshiftStartTime: Date? = null

        // The fluent setters get their own JVM names so they don't clash with the property setters.
        @JvmName("setSourceUri_2")
        fun setSourceUri(uri: Uri): Builder {
            // The parameter is non-null, so this setter cannot clear a source URI already set;
            // assigning the property to null can.
            this.sourceUri = uri
            return this
        }

        @JvmName("setDrmUri_2")
        fun setDrmUri(uri: Uri?): Builder {
            this.drmUri = uri
            return this
        }

        @JvmName("setDrmScheme_2")
        fun setDrmScheme(scheme: DrmScheme?): Builder {
            this.drmScheme = scheme
            return this
        }

        @JvmName("setDrmKeySetId_2")
        fun setDrmKeySetId(drmKeySetId: ByteArray?): Builder {
            this.drmKeySetId = drmKeySetId
            return this
        }

        @JvmName("setMediaId_2")
        fun setMediaId(mediaId: String?): Builder {
            this.mediaId = mediaId
            return this
        }

        @JvmName("setCustomCacheKey_2")
        fun setCustomCacheKey(customCacheKey: String?): Builder {
            this.customCacheKey = customCacheKey
            return this
        }

        @JvmName("setStreamKeys_2")
        fun setStreamKeys(streamKeys: List<StreamKey>?): Builder {
            this.streamKeys = streamKeys
            return this
        }

        @JvmName("setDrmLicenseRequestHeaders_2")
        fun setDrmLicenseRequestHeaders(headers: Map<String, String>?): Builder {
            this.drmLicenseRequestHeaders = headers
            return this
        }

        @JvmName("setDrmMultiSession_2")
        fun setDrmMultiSession(multiSessionEnabled: Boolean?): Builder {
            this.drmMultiSession = multiSessionEnabled
            return this
        }

        @JvmName("setExternalSubtitles_2")
        fun setExternalSubtitles(map: Map<String, Uri>?): Builder {
            this.externalSubtitles = map
            return this
        }

        @JvmName("setSubtitleMimeType_2")
        fun setSubtitleMimeType(subtitleMimeType: SubtitleMimeType?): Builder {
            this.subtitleMimeType = subtitleMimeType
            return this
        }

        @JvmName("setDefaultVideoMimeType_2")
        fun setDefaultVideoMimeType(defaultVideoMimeType: VideoMimeType?): Builder {
            this.defaultVideoMimeType = defaultVideoMimeType
            return this
        }

        @JvmName("setLiveDelay_2")
        fun setLiveDelay(liveDelay: Pair<Long, Boolean>?): Builder {
            this.liveDelay = liveDelay
            return this
        }

        @JvmName("setLiveTimeSource_2")
        fun setLiveTimeSource(liveTimeSource: LiveTimeSource?): Builder {
            this.liveTimeSource = liveTimeSource
            return this
        }

        @JvmName("setTimeshiftDvrWindow_2")
        fun setTimeshiftDvrWindow(timeshiftDvrWindow: Long?): Builder {
            this.timeshiftDvrWindow = timeshiftDvrWindow
            return this
        }

        @JvmName("setTimeshiftStartTime_2")
        fun setTimeshiftStartTime(timeshiftStartTime: Date?): Builder {
            this.timeshiftStartTime = timeshiftStartTime
            return this
        }

        fun build(): DataSourceDescription {
            // sourceUri is the only required field; building without it throws
            // NullPointerException instead of producing a description with no media.
            val safeSourceUri =
                sourceUri ?: throw NullPointerException("'sourceUri' must not be empty or null")
            // A missing DRM URI becomes Uri.EMPTY rather than null, so drmUri in the built object
            // is never null; the scheme still defaults to WIDEVINE even when no DRM URI was given.
            val safeDrmUri: Uri = drmUri ?: Uri.EMPTY
            val safeDrmScheme: DrmScheme = drmScheme ?: DrmScheme.WIDEVINE
            // Multi-session is off unless set to true, and a missing subtitle map becomes an empty
            // map, so consumers can iterate externalSubtitles without a null check.
            val safeDrmMultiSession = drmMultiSession ?: false
            val safeSubtitles = externalSubtitles ?: emptyMap()
            val safeSubtitleMimeType = subtitleMimeType ?: SubtitleMimeType.UNKNOWN
            // This local shadows the builder property; its initializer still reads the property,
            // because a local is not in scope inside its own initializer.
            val defaultVideoMimeType = defaultVideoMimeType ?: VideoMimeType.DASH
            // Fields without defaults (key set ID, media ID, cache key, stream keys, license
            // headers, live delay, live time source and timeshift values) pass through unchanged
            // and may be null. Each call creates a new instance, so one builder can produce
            // several descriptions.
            return DataSourceDescription(
                safeSourceUri,
                safeDrmUri,
                safeDrmScheme,
                drmKeySetId,
                mediaId,
                customCacheKey,
                streamKeys,
                drmLicenseRequestHeaders,
                safeDrmMultiSession,
                safeSubtitles,
                safeSubtitleMimeType,
                defaultVideoMimeType,
                liveDelay,
                liveTimeSource,
                timeshiftDvrWindow,
                timeshiftStartTime
            )
        }
    }

    /**
     * drmKeySetId is compared with contentEquals, so separate arrays holding the same bytes count
     * as equal, where plain == on arrays would compare identity; every other field uses its own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is DataSourceDescription) {
            return this.sourceUri == other.sourceUri &&
                    this.drmUri == other.drmUri &&
                    this.drmScheme == other.drmScheme &&
                    this.drmKeySetId.contentEquals(other.drmKeySetId) &&
                    this.mediaId == other.mediaId &&
                    this.customCacheKey == other.customCacheKey &&
                    this.streamKeys == other.streamKeys &&
                    this.drmLicenseRequestHeaders == other.drmLicenseRequestHeaders &&
                    this.drmMultiSession == other.drmMultiSession &&
                    this.externalSubtitles == other.externalSubtitles &&
                    this.subtitleMimeType == other.subtitleMimeType &&
                    this.defaultVideoMimeType == other.defaultVideoMimeType &&
                    this.liveDelay == other.liveDelay &&
                    this.liveTimeSource == other.liveTimeSource &&
                    this.timeshiftDvrWindow == other.timeshiftDvrWindow &&
                    this.timeshiftStartTime == other.timeshiftStartTime
        }
        return false
    }

    /**
     * Hashes the same sixteen fields that equals compares, using the array's content hash, so
     * descriptions that are equal also get equal hash codes, as sets and map keys require.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            this.sourceUri,
            this.drmUri,
            this.drmScheme,
            this.drmKeySetId.contentHashCode(),
            this.mediaId,
            this.customCacheKey,
            this.streamKeys,
            this.drmLicenseRequestHeaders,
            this.drmMultiSession,
            this.externalSubtitles,
            this.subtitleMimeType,
            this.defaultVideoMimeType,
            this.liveDelay,
            this.liveTimeSource,
            this.timeshiftDvrWindow,
            this.timeshiftStartTime,
        )
    }

    /**
     * Lists every field for logging; note that the subtitle map and its type are labelled
     * subtitles and mimeType here.
     */
    override fun toString(): String {
        return "DataSourceDescription(" +
                "sourceUri=$sourceUri, " +
                "drmUri=$drmUri, " +
                "drmScheme=$drmScheme, " +
                "drmKeySetId=$drmKeySetId, " +
                "mediaId=$mediaId, " +
                "customCacheKey=$customCacheKey, " +
                "streamKeys=$streamKeys, " +
                "drmLicenseRequestHeaders=$drmLicenseRequestHeaders, " +
                "drmMultiSession=$drmMultiSession, " +
                "subtitles=$externalSubtitles, " +
                "mimeType=$subtitleMimeType, " +
                "defaultVideoMimeType=$defaultVideoMimeType, " +
                "liveDelay=$liveDelay, " +
                "liveTimeSource=$liveTimeSource, " +
                "timeshiftDvrWindow=$timeshiftDvrWindow, " +
                "timeshiftStartTime=$timeshiftStartTime" +
                ")"
    }
}

/**
 * DSL entry point: the lambda runs with a fresh Builder as receiver. For example,
 * dataSourceDescription { sourceUri = uri; drmScheme = DrmScheme.CLEARKEY } yields a description
 * with CLEARKEY, an empty drmUri, no subtitles and DASH as the video type. build() runs after the
 * lambda, so a lambda that never sets sourceUri throws NullPointerException.
 */
fun dataSourceDescription(initializer: DataSourceDescription.Builder.() -> Unit): DataSourceDescription {
    val builder = DataSourceDescription.Builder()
    builder.initializer()
    return builder.build()
}
