/*
 * Gives the onboarding password step the main graph's global navigation actions. Each function
 * only passes its arguments to the matching MainNavGraphDirections call and returns that
 * NavDirections unchanged. The private constructor leaves the companion functions as the only way
 * in. Defaults written here apply when a Kotlin caller leaves out an argument. They are then
 * passed on explicitly, so these calls never use MainNavGraphDirections' own defaults.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password

import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.MainNavGraphDirections

class OnboardingPasswordStepFragmentDirections private constructor() {
    companion object {
        fun actionGlobalCatalogScreenFragment(
            label: String,
            categoryId: String?,
            screenTitle: String
        ): NavDirections {
            return MainNavGraphDirections.actionGlobalCatalogScreenFragment(
                label,
                categoryId,
                screenTitle
            )
        }

        /**
         * When the caller gives no arguments, this opens the "main" label with the alphabet
         * section hidden.
         */
        fun actionGlobalSectionScreenFragment(
            label: String = "main",
            showAlphabetSection: Boolean = false
        ): NavDirections {
            return MainNavGraphDirections.actionGlobalSectionScreenFragment(
                label,
                showAlphabetSection
            )
        }

        fun actionGlobalLoginScreenFragment(): NavDirections {
            return MainNavGraphDirections.actionGlobalLoginScreenFragment()
        }

        /**
         * The token defaults to null, so a caller with no reset token still gets a valid action.
         */
        fun actionGlobalOnboardingProcessFragment(passwordResetToken: String? = null): NavDirections {
            return MainNavGraphDirections.actionGlobalOnboardingProcessFragment(passwordResetToken)
        }

        fun actionGlobalFacebookAuth(): NavDirections {
            return MainNavGraphDirections.actionGlobalFacebookAuth()
        }

        fun actionGlobalGoogleAuth(): NavDirections {
            return MainNavGraphDirections.actionGlobalGoogleAuth()
        }

        fun actionGlobalFavoritesScreenFragment(): NavDirections {
            return MainNavGraphDirections.actionGlobalFavoritesScreenFragment()
        }

        fun actionGlobalSettingsScreenFragment(): NavDirections {
            return MainNavGraphDirections.actionGlobalSettingsScreenFragment()
        }

        fun actionGlobalSearchScreenFragment(): NavDirections {
            return MainNavGraphDirections.actionGlobalSearchScreenFragment()
        }

        /**
         * When the caller gives only itemId, a null type, an articleId of -1 and addToFav false
         * are sent. The destination decides what those values mean.
         */
        fun actionGlobalDetailsScreenFragment(
            itemId: Int,
            type: String? = null,
            articleId: Int = -1,
            addToFav: Boolean = false
        ): NavDirections {
            return MainNavGraphDirections.actionGlobalDetailsScreenFragment(
                itemId,
                type,
                articleId,
                addToFav
            )
        }
    }
}
