package com.ixdador.player.lib.error

/**
 * All [PlaybackError] instances are mapped to this list of error codes, which represent a unique error and are given to their respective category via a hundreds integer constant (e.g., [GENERIC_NETWORK_ERROR] is the generic error code for the Network category).
 */
enum class PlaybackErrorCode(
    /**
     * An integer number mapping to the required static fields belonging to this enumerable.
     */
    val number: Int,
    /**
     * A classification of the error (e.g., network, media, DRM, etc).
     */
    val category: PlaybackErrorCategory
) {
    /** A general network error. *Error code is assigned `100`*. */
    GENERIC_NETWORK_ERROR(100, PlaybackErrorCategory.NETWORK),

    /** A bad HTTP status code has been returned by a server. *Error code is assigned `101`*. */
    BAD_HTTP_STATUS(101, PlaybackErrorCategory.NETWORK),

    /** An HTTP error occurred. *Error code is assigned `102`*. */
    HTTP_ERROR(102, PlaybackErrorCategory.NETWORK),

    /** An operation timed out. *Error code is assigned `103`*. */
    TIMEOUT(103, PlaybackErrorCategory.NETWORK),

    /** A data URI was malformed and couldn't be parsed. *Error code is assigned `104`*. */
    MALFORMED_DATA_URI(104, PlaybackErrorCategory.NETWORK),

    /** A data URI contained no data. *Error code is assigned `105`*. */
    EMPTY_DATA_URI(105, PlaybackErrorCategory.NETWORK),

    /** A general media error. *Error code is assigned `200`*. */
    GENERIC_MEDIA_ERROR(200, PlaybackErrorCategory.MEDIA),

    /** A retrieved segment contains an invalid or unsupported content-type (e.g., sent HTML when expecting MP4). *Error code is assigned `201`*. */
    BAD_CONTENT_TYPE(201, PlaybackErrorCategory.MEDIA),

    /** A general playlist error. *Error code is assigned `300`*. */
    GENERIC_PLAYLIST_ERROR(300, PlaybackErrorCategory.PLAYLIST),

    /** A playlist could not be fetched. *Error code is assigned `301`*. */
    FAILED_DOWNLOAD_PLAYLIST(301, PlaybackErrorCategory.PLAYLIST),

    /** A playlist could not be parsed. *Error code is assigned `302`*. */
    FAILED_PARSE_PLAYLIST(302, PlaybackErrorCategory.PLAYLIST),

    /** No matching video renditions were available in a master playlist. *Error code is assigned `303`*. */
    NO_MATCHING_VIDEO(303, PlaybackErrorCategory.PLAYLIST),

    /** A general manifest error. *Error code is assigned `400`*. */
    GENERIC_MANIFEST_ERROR(400, PlaybackErrorCategory.MANIFEST),

    /** A manifest could not be fetched. *Error code is assigned `401`*. */
    FAILED_DOWNLOAD_MANIFEST(401, PlaybackErrorCategory.MANIFEST),

    /** A manifest could not be parsed. *Error code is assigned `402`*. */
    FAILED_PARSE_MANIFEST(402, PlaybackErrorCategory.MANIFEST),

    /** General streaming error. *Error code is assigned `500`*. */
    GENERIC_STREAMING_ERROR(500, PlaybackErrorCategory.STREAMING),

    /** A general DRM error. *Error code is assigned `600`*. */
    GENERIC_DRM_ERROR(600, PlaybackErrorCategory.DRM),

    /** DRM scheme is unsupported or unavailable. *Error code is assigned `601`*. */
    UNSUPPORTED_DRM(601, PlaybackErrorCategory.DRM),

    /** The device is rooted. *Error code is assigned `602`*. */
    DEVICE_ROOTED(602, PlaybackErrorCategory.DRM),

    /** Hardware decoding failed or is not supported. *Error code is assigned `603`*. */
    FAILED_HARDWARE_DECODING(603, PlaybackErrorCategory.DRM),

    /** A license server URL was not provided. *Error code is assigned `604`*. */
    NO_LICENSE_URL(604, PlaybackErrorCategory.DRM),

    /** A license could not be retrieved. *Error code is assigned `605`*. */
    FAILED_FETCH_LICENSE(605, PlaybackErrorCategory.DRM),

    /** A fetched license did not include the appropriate fields. *Error code is assigned `606`*. */
    BAD_LICENSE(606, PlaybackErrorCategory.DRM),

    /** A general player error. *Error code is assigned `700`*. */
    GENERIC_PLAYER_ERROR(700, PlaybackErrorCategory.PLAYER),

    /** Use of the player when it was not ready for use. *Error code is assigned `701`*. */
    ILLEGAL_STATE(701, PlaybackErrorCategory.PLAYER),

    /** An internal player issue. *Error code is assigned `702`*. */
    INTERNAL_PLAYER_ERROR(702, PlaybackErrorCategory.PLAYER),

    /** Failure to find or create a DASH/HLS instance. *Error code is assigned `703`*. */
    FAILED_DASH_HLS(703, PlaybackErrorCategory.PLAYER),

    /** A general storage/caching error. *Error code is assigned `800`*. */
    GENERIC_STORAGE_ERROR(800, PlaybackErrorCategory.STORAGE),

    /** A general platform error. *Error code is assigned `900`*. */
    GENERIC_ERROR(900, PlaybackErrorCategory.OTHER);

    /** @suppress */
    override fun toString(): String {
        // Yields the name followed by the number, for example "BAD_LICENSE (606)". PlaybackError
        // uses this text as its exception message, so changing the format changes logged messages.
        return name + " (" + number + ")"
    }

    /**
     * The hundreds digit of each number matches its category: 1xx NETWORK, 2xx MEDIA, 3xx
     * PLAYLIST, 4xx MANIFEST, 5xx STREAMING, 6xx DRM, 7xx PLAYER, 8xx STORAGE and 9xx OTHER.
     * DEVICE_ROOTED and FAILED_HARDWARE_DECODING are therefore DRM codes.
     */
    companion object {
        /**
         * Returns the [PlaybackErrorCode] enum associated with an integer.
         * @param[codeNumber] An integer number that is associated with the PlaybackErrorCode to retrieve.
         * @return Returns the PlaybackErrorCode associated with the [codeNumber], else returns `null`.
         */
        @JvmStatic
        fun fromCodeNumber(codeNumber: Int): PlaybackErrorCode? {
            // This is a linear scan over all 29 codes, and values() returns a new array on every
            // call. Numbers are unique, so the first match is the only match. Adding a code that
            // reuses a number would make the later entry unreachable here.
            for (code in values()) {
                // The comparison is on number only; category plays no part in the lookup.
                if (code.number == codeNumber) {
                    return code
                }
            }
            // Unknown numbers, such as 106 or 0, return null rather than falling back to the
            // generic code of their category.
            return null
        }
    }
}
