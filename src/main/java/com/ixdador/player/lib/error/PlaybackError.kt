package com.ixdador.player.lib.error

import java.util.Objects

/**
 * The exception message is errorCode.toString(), for example "TIMEOUT (103)".
 */
class PlaybackError @JvmOverloads constructor(
    /**
     * A categorized error code. These values are unique mapped to integers and are how [PlaybackError] instances represent and define an error.
     */
    val errorCode: PlaybackErrorCode,
    /**
     * A flag denoting whether or not an error is fatal. A fatal error implies that the player's ability to continue playing media will be disabled.
     */
    val isFatal: Boolean, wasNonfatal: Boolean = false,
    /**
     * The offset in the playing media where the error occurred.
     */
    val mediaOffsetMs: Long? = null,
    /**
     * If the error was produced by some other component (ie, HTTP client, URL parser, etc), then this could be the throwable reference. Otherwise `null`.
     */
    override val cause: Throwable? = null
) : Exception(errorCode.toString(), cause) {
    /**
     * A flag denoting whether or not an error was suppressed. A suppressed error implies that the error was not critical to the player's overall functionality and that playback might not be affected by the error.
     */
    val wasNonfatal: Boolean

    /**
     * The cause is compared by reference, so two errors wrapping equal but distinct throwables are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PlaybackError) {
            errorCode == other.errorCode
                    && isFatal == other.isFatal
                    && wasNonfatal == other.wasNonfatal
                    && mediaOffsetMs == other.mediaOffsetMs
                    && cause === other.cause
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(errorCode, isFatal, wasNonfatal, mediaOffsetMs, cause)
    }

    /**
     * The constructor parameter is not declared val, so its value is stored in the property here.
     */
    init {
        this.wasNonfatal = wasNonfatal
    }
}
