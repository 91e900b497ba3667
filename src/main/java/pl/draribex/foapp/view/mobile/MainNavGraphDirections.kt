/*
 * Builds the NavDirections objects for the app's global navigation actions, each pairing an action
 * id from R.id with a Bundle of arguments for the destination. Actions that take arguments use
 * private data classes that copy their fields into a new Bundle under fixed string keys every time
 * getArguments runs. Actions without arguments use ActionOnlyNavDirections. Callers reach all of
 * these only through the companion functions, because the private constructor blocks creating the
 * outer class.
 */
package pl.draribex.foapp.view.mobile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainNavGraphDirections private constructor() {
    private data class ActionGlobalCatalogScreenFragment(
        val label: String,
        val categoryId: String?,
        val screenTitle: String,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_catalogScreenFragment

        /**
         * categoryId may be null, and putString then stores the key with a null value, so the key
         * is still present in the Bundle.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("label", label)
            result.putString("categoryId", categoryId)
            result.putString("screenTitle", screenTitle)
            return result
        }
    }

    /**
     * The defaults here repeat the companion function's defaults. A call with no arguments gives
     * label "main" and showAlphabetSection false.
     */
    private data class ActionGlobalSectionScreenFragment(
        val label: String = "main",
        val showAlphabetSection: Boolean = false,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_sectionScreenFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("label", label)
            result.putBoolean("showAlphabetSection", showAlphabetSection)
            return result
        }
    }

    private data class ActionGlobalOnboardingProcessFragment(
        val passwordResetToken: String? = null,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_onboardingProcessFragment

        /**
         * If no token is given, the key "passwordResetToken" is still written, with a null value.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("passwordResetToken", passwordResetToken)
            return result
        }
    }

    /**
     * Only itemId is required. For example, actionGlobalDetailsScreenFragment(5) yields itemId 5,
     * type null, articleId -1 and addToFav false, and all four are written to the Bundle.
     */
    private data class ActionGlobalDetailsScreenFragment(
        val itemId: Int,
        val type: String? = null,
        val articleId: Int = -1,
        val addToFav: Boolean = false,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_detailsScreenFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("itemId", this.itemId)
            result.putString("type", this.type)
            result.putInt("articleId", this.articleId)
            result.putBoolean("addToFav", this.addToFav)
            return result
        }
    }

    /**
     * Because the argument classes are data classes, two directions built with the same values
     * compare equal.
     */
    companion object {
        public fun actionGlobalCatalogScreenFragment(
            label: String,
            categoryId: String?,
            screenTitle: String,
        ): NavDirections = ActionGlobalCatalogScreenFragment(label, categoryId, screenTitle)

        public fun actionGlobalSectionScreenFragment(label: String = "main",
            showAlphabetSection: Boolean = false): NavDirections =
            ActionGlobalSectionScreenFragment(label, showAlphabetSection)

        /**
         * ActionOnlyNavDirections carries just the action id and gives an empty Bundle as its
         * arguments.
         */
        public fun actionGlobalLoginScreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_loginScreenFragment)

        public fun actionGlobalOnboardingProcessFragment(passwordResetToken: String? = null): NavDirections =
            ActionGlobalOnboardingProcessFragment(passwordResetToken)

        public fun actionGlobalFacebookAuth(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_facebookAuth)

        public fun actionGlobalGoogleAuth(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_googleAuth)

        public fun actionGlobalFavoritesScreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_favoritesScreenFragment)

        public fun actionGlobalSettingsScreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_settingsScreenFragment)

        public fun actionGlobalSearchScreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_searchScreenFragment)

        public fun actionGlobalDetailsScreenFragment(
            itemId: Int,
            type: String? = null,
            articleId: Int = -1,
            addToFav: Boolean = false,
        ): NavDirections = ActionGlobalDetailsScreenFragment(itemId, type, articleId, addToFav)
    }
}
