/*
 * Gives the phone-verification onboarding step its navigation actions. Each function returns a
 * NavDirections object for a global action in MainNavGraphDirections and passes its arguments
 * through unchanged, so the step and the main graph produce identical directions. Because the
 * constructor is private, the class is only used through its companion functions, and the default
 * argument values are repeated here so callers can leave them out.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.phone

import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.MainNavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class OnboardingPhoneVerificationStepFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCatalogScreenFragment(
      label: String,
      categoryId: String?,
      screenTitle: String
    ): NavDirections = MainNavGraphDirections.actionGlobalCatalogScreenFragment(label, categoryId,
        screenTitle)

    /**
     * When called with no arguments, this requests the section screen with label "main" and the
     * alphabet section hidden.
     */
    fun actionGlobalSectionScreenFragment(label: String = "main",
        showAlphabetSection: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalSectionScreenFragment(label, showAlphabetSection)

    fun actionGlobalLoginScreenFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLoginScreenFragment()

    fun actionGlobalOnboardingProcessFragment(passwordResetToken: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalOnboardingProcessFragment(passwordResetToken)

    fun actionGlobalFacebookAuth(): NavDirections =
        MainNavGraphDirections.actionGlobalFacebookAuth()

    fun actionGlobalGoogleAuth(): NavDirections = MainNavGraphDirections.actionGlobalGoogleAuth()

    fun actionGlobalFavoritesScreenFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalFavoritesScreenFragment()

    fun actionGlobalSettingsScreenFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalSettingsScreenFragment()

    fun actionGlobalSearchScreenFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalSearchScreenFragment()

    /**
     * Only itemId is required; if omitted, type is null, articleId is -1 and addToFav is false,
     * and these values are passed through as they are.
     */
    fun actionGlobalDetailsScreenFragment(
      itemId: Int,
      type: String? = null,
      articleId: Int = -1,
      addToFav: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalDetailsScreenFragment(itemId, type,
        articleId, addToFav)
  }
}
