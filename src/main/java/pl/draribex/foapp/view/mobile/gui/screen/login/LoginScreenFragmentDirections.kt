/*
 * Navigation shortcuts for the login screen, where each companion function forwards its arguments
 * unchanged to the same-named MainNavGraphDirections function and returns that NavDirections. The
 * private constructor leaves the companion as the only entry point.
 */
package pl.draribex.foapp.view.mobile.gui.screen.login

import androidx.navigation.NavDirections

import pl.draribex.foapp.view.mobile.MainNavGraphDirections

class LoginScreenFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCatalogScreenFragment(
      label: String,
      categoryId: String?,
      screenTitle: String
    ): NavDirections =
        MainNavGraphDirections.actionGlobalCatalogScreenFragment(label,categoryId,screenTitle)

    /**
     * These defaults apply only to callers of this wrapper; for example,
     * actionGlobalSectionScreenFragment() forwards label "main" and showAlphabetSection false.
     */
    fun actionGlobalSectionScreenFragment(label: String = "main", showAlphabetSection: Boolean =
        false): NavDirections = MainNavGraphDirections.actionGlobalSectionScreenFragment(label,showAlphabetSection)

    fun actionGlobalLoginScreenFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLoginScreenFragment()

    /**
     * When no token is given, a null passwordResetToken is forwarded as is.
     */
    fun actionGlobalOnboardingProcessFragment(passwordResetToken: String? = null): NavDirections
        = MainNavGraphDirections.actionGlobalOnboardingProcessFragment(passwordResetToken)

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
     * Only itemId is required; a call with itemId 5 forwards (5, null, -1, false).
     */
    fun actionGlobalDetailsScreenFragment(
      itemId: Int,
      type: String? = null,
      articleId: Int = -1,
      addToFav: Boolean = false
    ): NavDirections =
        MainNavGraphDirections.actionGlobalDetailsScreenFragment(itemId,type,articleId,addToFav)
  }
}
