package pl.draribex.foapp.domain.exception

/**
 * An app-level failure whose [type] tells the UI which message to show.
 */
open class AppException(
    val type: Type,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message ?: type.name, cause) {

    /**
     * [errorId] is the short id shown to the user beside the message.
     */
    enum class Type(val errorId: String) {
        INTERNET_DISCONNECTED("APP-001"),
        SOURCE_UNAVAILABLE("APP-002"),
        FUTURE_ITEM("APP-003"),
        CATCHUP_NOT_AVAILABLE("APP-004"),
        PLAYER_ERROR("PLR-001"),
        PLAYER_ERROR_INVALID_URI("PLR-002"),
        PLAYER_ERROR_CONNECTION_FAILED("PLR-003"),
        PLAYER_ERROR_NOT_SUPPORTED_FILE("PLR-004")
    }
}
