/*
 * Gives this screen named factories for the app's global navigation actions. Each factory passes
 * its arguments unchanged to the function of the same name on MainNavGraphDirections and returns
 * that NavDirections. Callers therefore build destinations without naming the graph class. The
 * private constructor means only the companion functions are used.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings.language

import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.MainNavGraphDirections

class SettingsLanguageScreenFragmentDirections private constructor() {
  companion object {
    /**
     * All three parameters have no defaults, and categoryId alone may be null.
     */
    fun actionGlobalCatalogScreenFragment(
      label: String,
      categoryId: String?,
      screenTitle: String): NavDirections =
        MainNavGraphDirections.actionGlobalCatalogScreenFragment(label, categoryId, screenTitle)

    /**
     * Calling with no arguments forwards label "main" and showAlphabetSection false.
     */
    fun actionGlobalSectionScreenFragment(
      label: String = "main",
      showAlphabetSection: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalSectionScreenFragment(label, showAlphabetSection)

    fun actionGlobalLoginScreenFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLoginScreenFragment()

    /**
     * Omitting the token forwards null.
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
     * itemId is the only required argument. When omitted, type null, articleId -1 and addToFav
     * false are forwarded as they are.
     */
    fun actionGlobalDetailsScreenFragment(
      itemId: Int,
      type: String? = null,
      articleId: Int = -1,
      addToFav: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalDetailsScreenFragment(itemId, type, articleId,
        addToFav)
  }
}
