/*
 * Immutable FreeWheel ad settings, compared by value as a data class.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class FreeWheelInfo(
    val freewheelServerUrl: String,
    val networkId: Int,
    val profile: String,
    val siteSectionId: String,
) {

    companion object {
        /**
         * Placeholder of empty strings and network id -1, equal to any FreeWheelInfo built with
         * those same values.
         */
        val NOT_PROVIDED = FreeWheelInfo(
            freewheelServerUrl = "",
            networkId = -1,
            profile = "",
            siteSectionId = ""
        )
    }
}
