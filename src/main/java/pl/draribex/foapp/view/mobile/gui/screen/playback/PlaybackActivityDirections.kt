/*
 * Forwards the navigation graph's global actions under the playback screen's name: each function
 * passes its arguments unchanged to MainNavGraphDirections and returns the NavDirections it
 * builds.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.MainNavGraphDirections

/**
 * The private constructor means no instance exists, and only the companion functions are used.
 */
class PlaybackActivityDirections private constructor() {
    companion object {
        fun actionGlobalCatalogScreenFragment(label: String, categoryId: String?, screenTitle: String): NavDirections = MainNavGraphDirections.actionGlobalCatalogScreenFragment(label, categoryId, screenTitle)

        /**
         * With no arguments this asks for the section screen with label "main" and
         * showAlphabetSection false.
         */
        fun actionGlobalSectionScreenFragment(label: String = "main", showAlphabetSection: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalSectionScreenFragment(label, showAlphabetSection)

        fun actionGlobalLoginScreenFragment(): NavDirections = MainNavGraphDirections.actionGlobalLoginScreenFragment()

        /**
         * passwordResetToken defaults to null, so the plain call passes no token.
         */
        fun actionGlobalOnboardingProcessFragment(passwordResetToken: String? = null): NavDirections = MainNavGraphDirections.actionGlobalOnboardingProcessFragment(passwordResetToken)

        fun actionGlobalFacebookAuth(): NavDirections = MainNavGraphDirections.actionGlobalFacebookAuth()

        fun actionGlobalGoogleAuth(): NavDirections = MainNavGraphDirections.actionGlobalGoogleAuth()

        fun actionGlobalFavoritesScreenFragment(): NavDirections = MainNavGraphDirections.actionGlobalFavoritesScreenFragment()

        fun actionGlobalSettingsScreenFragment(): NavDirections = MainNavGraphDirections.actionGlobalSettingsScreenFragment()

        fun actionGlobalSearchScreenFragment(): NavDirections = MainNavGraphDirections.actionGlobalSearchScreenFragment()

        /**
         * Only itemId is required; when omitted, type is null, articleId is -1 and addToFav is
         * false.
         */
        fun actionGlobalDetailsScreenFragment(itemId: Int, type: String? = null, articleId: Int = -1, addToFav: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalDetailsScreenFragment(itemId, type, articleId, addToFav)

    }
}
