package pl.draribex.foapp.domain.model.analytics

/**
 * Errors reported to analytics and playback tracking besides the player's own codes; [number] is
 * the numeric code sent to tracking, outside the player's ranges (100-999).
 */
enum class AnalyticsErrorCode(val number: Int) {
    VIDEO_SESSION_EXPIRED(1001)
}
