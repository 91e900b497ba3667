/*
 * Gives the settings screen typed NavDirections factories for its navigation actions. Most
 * delegate to the global actions in MainNavGraphDirections, forwarding any arguments unchanged.
 * Only the language action is built locally, as an argument-free ActionOnlyNavDirections from its
 * action id.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.MainNavGraphDirections
import pl.draribex.foapp.view.mobile.R

/**
 * The private constructor leaves the companion object as the only way in, so callers use these
 * functions without an instance.
 */
class SettingsScreenFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLoginScreenFragment(): NavDirections =
      MainNavGraphDirections.actionGlobalLoginScreenFragment()

    fun actionGlobalFacebookAuth(): NavDirections = MainNavGraphDirections.actionGlobalFacebookAuth()

    fun actionGlobalGoogleAuth(): NavDirections = MainNavGraphDirections.actionGlobalGoogleAuth()

    fun actionSettingsScreenFragmentToSettingsLanguageScreenFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settingsScreenFragment_to_settingsLanguageScreenFragment)

    fun actionGlobalFavoritesScreenFragment(): NavDirections =
      MainNavGraphDirections.actionGlobalFavoritesScreenFragment()

    fun actionGlobalSettingsScreenFragment(): NavDirections =
      MainNavGraphDirections.actionGlobalSettingsScreenFragment()

    fun actionGlobalSearchScreenFragment(): NavDirections =
      MainNavGraphDirections.actionGlobalSearchScreenFragment()

    fun actionGlobalOnboardingProcessFragment(passwordResetToken: String? = null): NavDirections =
      MainNavGraphDirections.actionGlobalOnboardingProcessFragment(passwordResetToken)

    /**
     * Called with no arguments, it targets the section labelled "main" with the alphabet section
     * hidden.
     */
    fun actionGlobalSectionScreenFragment(label: String = "main", showAlphabetSection: Boolean = false): NavDirections =
      MainNavGraphDirections.actionGlobalSectionScreenFragment(label, showAlphabetSection)

    fun actionGlobalCatalogScreenFragment(
      label: String,
      categoryId: String?,
      screenTitle: String): NavDirections =
        MainNavGraphDirections.actionGlobalCatalogScreenFragment(label, categoryId, screenTitle)

    /**
     * The defaults pass a null type, an articleId of -1 and addToFav false, so only itemId is
     * required.
     */
    fun actionGlobalDetailsScreenFragment(
      itemId: Int,
      type: String? = null,
      articleId: Int = -1,
      addToFav: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalDetailsScreenFragment(itemId, type, articleId, addToFav)
  }
}
