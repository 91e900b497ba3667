package pl.draribex.foapp.domain.exception

/**
 * Thrown when an action needs a signed-in subscriber and nobody is signed in.
 */
class NotLoggedInException(message: String = "Subscriber is not logged in") : Exception(message)
