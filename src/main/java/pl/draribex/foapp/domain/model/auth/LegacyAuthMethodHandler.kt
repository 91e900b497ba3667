package pl.draribex.foapp.domain.model.auth

/**
 * This is a legacy api for old MainActivity. For new code use androidx navigation
 */
@Deprecated(message = "Only for legacy code (old MainActivity). For new code use androidx navigation")
interface LegacyAuthMethodHandler {
    /**
     * Neither call returns anything, so any result of the sign-in must come back by another path.
     */
    fun authWithFacebook()
    fun authWithGoogle()
}
