/*
 * Exposes the main graph's global navigation actions from the email verification step. Each method
 * passes its arguments unchanged to the matching MainNavGraphDirections method and returns the
 * NavDirections it gets back. The private constructor leaves the companion object as the only way
 * to reach them.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.email

import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.MainNavGraphDirections

class OnboardingEmailVerificationStepFragmentDirections private constructor() {
    companion object {
        /**
         * categoryId may be null, while label and screenTitle are required.
         */
        fun actionGlobalCatalogScreenFragment(label: String, categoryId: String?, screenTitle: String): NavDirections =
            MainNavGraphDirections.actionGlobalCatalogScreenFragment(label, categoryId, screenTitle)

        /**
         * Called with no arguments, this targets the section labelled main with the alphabet
         * section hidden.
         */
        fun actionGlobalSectionScreenFragment(label: String = "main", showAlphabetSection: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalSectionScreenFragment(label, showAlphabetSection)

        fun actionGlobalLoginScreenFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalLoginScreenFragment()

        /**
         * The token defaults to null and is passed on exactly as given.
         */
        fun actionGlobalOnboardingProcessFragment(passwordResetToken: String? = null): NavDirections =
            MainNavGraphDirections.actionGlobalOnboardingProcessFragment(passwordResetToken)

        fun actionGlobalFacebookAuth(): NavDirections =
            MainNavGraphDirections.actionGlobalFacebookAuth()

        fun actionGlobalGoogleAuth(): NavDirections =
            MainNavGraphDirections.actionGlobalGoogleAuth()

        fun actionGlobalFavoritesScreenFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalFavoritesScreenFragment()

        fun actionGlobalSettingsScreenFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalSettingsScreenFragment()

        fun actionGlobalSearchScreenFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalSearchScreenFragment()

        /**
         * If only itemId is given, for example 7, the action is built with type null, articleId -1
         * and addToFav false.
         */
        fun actionGlobalDetailsScreenFragment(
            itemId: Int,
            type: String? = null,
            articleId: Int = -1,
            addToFav: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalDetailsScreenFragment(itemId, type, articleId, addToFav)
    }
}
