/*
 * Gives the onboarding screen access to the app's global navigation actions. Each function
 * forwards its arguments unchanged to the matching MainNavGraphDirections factory and returns that
 * NavDirections for a NavController to run. The private constructor leaves the companion functions
 * as the only way in.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding

import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.MainNavGraphDirections

class OnboardingProcessFragmentDirections private constructor() {
    companion object {
        /**
         * categoryId may be null, but label and screenTitle must be given.
         */
        fun actionGlobalCatalogScreenFragment(
            label: String, categoryId: String?, screenTitle: String
        ): NavDirections = MainNavGraphDirections.actionGlobalCatalogScreenFragment(label, categoryId,
                screenTitle)

        /**
         * When omitted, label defaults to "main" and showAlphabetSection to false.
         */
        fun actionGlobalSectionScreenFragment(
            label: String = "main", showAlphabetSection: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalSectionScreenFragment(label,
                showAlphabetSection)

        fun actionGlobalLoginScreenFragment(): NavDirections = MainNavGraphDirections.actionGlobalLoginScreenFragment()

        /**
         * Passing a non-blank token makes OnboardingProcessFragment open at the password set-up
         * step, and null starts the flow from the first page.
         */
        fun actionGlobalOnboardingProcessFragment(passwordResetToken: String? = null): NavDirections =
                MainNavGraphDirections.actionGlobalOnboardingProcessFragment(passwordResetToken)

        fun actionGlobalFacebookAuth(): NavDirections = MainNavGraphDirections.actionGlobalFacebookAuth()

        fun actionGlobalGoogleAuth(): NavDirections = MainNavGraphDirections.actionGlobalGoogleAuth()

        fun actionGlobalFavoritesScreenFragment(): NavDirections =
                MainNavGraphDirections.actionGlobalFavoritesScreenFragment()

        fun actionGlobalSettingsScreenFragment(): NavDirections =
                MainNavGraphDirections.actionGlobalSettingsScreenFragment()

        fun actionGlobalSearchScreenFragment(): NavDirections =
                MainNavGraphDirections.actionGlobalSearchScreenFragment()

        /**
         * Only itemId is required, and the others default to a null type, articleId -1 and
         * addToFav false.
         */
        fun actionGlobalDetailsScreenFragment(
            itemId: Int, type: String? = null, articleId: Int = -1, addToFav:
                    Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalDetailsScreenFragment(itemId, type, articleId,
                addToFav)
    }
}
