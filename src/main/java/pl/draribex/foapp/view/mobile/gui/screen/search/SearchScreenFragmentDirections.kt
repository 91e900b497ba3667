/*
 * Offers the main graph's global navigation actions to the search screen. Each function forwards
 * its arguments unchanged to MainNavGraphDirections and returns the NavDirections it builds. The
 * private constructor means the class is used only through its companion functions.
 */
package pl.draribex.foapp.view.mobile.gui.screen.search

import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.MainNavGraphDirections

class SearchScreenFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCatalogScreenFragment(
      label: String,
      categoryId: String?,
      screenTitle: String
    ): NavDirections = MainNavGraphDirections.actionGlobalCatalogScreenFragment(label, categoryId,
        screenTitle)

    /**
     * When omitted, label becomes "main" and showAlphabetSection becomes false.
     */
    fun actionGlobalSectionScreenFragment(label: String = "main",
        showAlphabetSection: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalSectionScreenFragment(label, showAlphabetSection)

    fun actionGlobalLoginScreenFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLoginScreenFragment()

    /**
     * The token may be null, which is also its default when no reset is in progress.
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
     * Only itemId is required. For example, a call with just 5 yields itemId 5, type null,
     * articleId -1 and addToFav false.
     */
    fun actionGlobalDetailsScreenFragment(
      itemId: Int,
      type: String? = null,
      articleId: Int = -1,
      addToFav: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalDetailsScreenFragment(itemId,
        type, articleId, addToFav)
  }
}
