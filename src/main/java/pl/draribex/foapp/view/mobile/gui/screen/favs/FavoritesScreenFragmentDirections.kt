/*
 * Exposes, under the favourites screen's own class, the navigation graph's global actions. Each
 * function takes the action's arguments, applies the defaults listed here where there are any, and
 * returns the NavDirections built by MainNavGraphDirections. No state is kept, and the class
 * cannot be instantiated, so callers only use the companion functions.
 */
package pl.draribex.foapp.view.mobile.gui.screen.favs

import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.MainNavGraphDirections

/**
 * The private constructor leaves the companion object as the only way in.
 */
class FavoritesScreenFragmentDirections private constructor() {
    companion object {

        fun actionGlobalCatalogScreenFragment(
            label: String,
            categoryId: String?,
            screenTitle: String,
        ): NavDirections =
            MainNavGraphDirections.actionGlobalCatalogScreenFragment(label,categoryId,screenTitle)

        /**
         * Calling this with no arguments gives label "main" with the alphabet section hidden.
         */
        fun actionGlobalSectionScreenFragment(
            label: String = "main",
            showAlphabetSection: Boolean = false,
        ): NavDirections = MainNavGraphDirections.actionGlobalSectionScreenFragment(label, showAlphabetSection)

        fun actionGlobalLoginScreenFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalLoginScreenFragment()

        /**
         * A null token is the default, so callers that are not resetting a password can omit it.
         */
        fun actionGlobalOnboardingProcessFragment(
            passwordResetToken: String? = null,
        ): NavDirections = MainNavGraphDirections.actionGlobalOnboardingProcessFragment(
            passwordResetToken
        )

        fun actionGlobalFacebookAuth(): NavDirections = MainNavGraphDirections.actionGlobalFacebookAuth()

        fun actionGlobalGoogleAuth(): NavDirections = MainNavGraphDirections.actionGlobalGoogleAuth()

        fun actionGlobalFavoritesScreenFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalFavoritesScreenFragment()

        fun actionGlobalSettingsScreenFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalSettingsScreenFragment()

        fun actionGlobalSearchScreenFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalSearchScreenFragment()

        /**
         * The defaults match the ones onSectionItemClicked relies on: type null, articleId -1 and
         * addToFav false, so a caller that passes only itemId gets exactly these values.
         */
        fun actionGlobalDetailsScreenFragment(
            itemId: Int,
            type: String? = null,
            articleId: Int = -1,
            addToFav: Boolean = false,
        ): NavDirections = MainNavGraphDirections.actionGlobalDetailsScreenFragment(
            itemId, type, articleId, addToFav
        )
    }
}
