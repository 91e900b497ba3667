package pl.draribex.foapp.domain.exception

/**
 * An [AppException] raised by the player; [cause] keeps the player's own error.
 */
open class PlayerException(
    type: Type = Type.PLAYER_ERROR,
    message: String? = null,
    cause: Throwable? = null
) : AppException(type, message, cause)
