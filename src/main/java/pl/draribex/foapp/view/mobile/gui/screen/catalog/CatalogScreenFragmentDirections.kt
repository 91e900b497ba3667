/*
 * Builds NavDirections for the actions reachable from the catalog screen. Two private data classes
 * pair an action id with a freshly built Bundle for the details screen and the playback activity.
 * The companion's factories return these typed only as NavDirections. The other factories forward
 * their arguments unchanged to MainNavGraphDirections. The private constructor leaves the
 * companion as the only way in.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.MainNavGraphDirections
import pl.draribex.foapp.view.mobile.R

class CatalogScreenFragmentDirections private constructor() {
    /**
     * With only itemId given, type is null, articleId is -1 and addToFav is false, and all four
     * are still written into the bundle.
     */
    private data class ActionCatalogScreenFragmentToDetailsScreenFragment(
        val itemId: Int,
        val type: String? = null,
        val articleId: Int = -1,
        val addToFav: Boolean = false,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_catalogScreenFragment_to_detailsScreenFragment

        /**
         * A new Bundle is built on each call. A null type is still stored, so the bundle holds the
         * "type" key even when its value is null.
         */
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
     * Only playbackableId is required. type defaults to null and is stored under "type" just as in
     * the details action.
     */
    private data class ActionCatalogScreenFragmentToPlaybackActivity(
        val playbackableId: Int,
        val type: String? = null,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_catalogScreenFragment_to_playbackActivity

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("playbackableId", this.playbackableId)
            result.putString("type", this.type)
            return result
        }
    }

    companion object {
        /**
         * The private data class reaches callers only as NavDirections, and two results compare
         * equal when their four properties match.
         */
        fun actionCatalogScreenFragmentToDetailsScreenFragment(
            itemId: Int,
            type: String? = null,
            articleId: Int = -1,
            addToFav: Boolean = false,
        ): NavDirections = ActionCatalogScreenFragmentToDetailsScreenFragment(itemId, type, articleId,
            addToFav)

        fun actionCatalogScreenFragmentToPlaybackActivity(playbackableId: Int, type: String? = null):
                NavDirections = ActionCatalogScreenFragmentToPlaybackActivity(playbackableId, type)

        fun actionGlobalCatalogScreenFragment(
            label: String,
            categoryId: String?,
            screenTitle: String,
        ): NavDirections = MainNavGraphDirections.actionGlobalCatalogScreenFragment(label, categoryId,
            screenTitle)

        /**
         * label defaults to "main" and showAlphabetSection defaults to false, and both are passed
         * on unchanged.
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
         * Takes the same parameters and defaults as the local details action but goes through the
         * graph's global action rather than the catalog-specific action id.
         */
        fun actionGlobalDetailsScreenFragment(
            itemId: Int,
            type: String? = null,
            articleId: Int = -1,
            addToFav: Boolean = false,
        ): NavDirections = MainNavGraphDirections.actionGlobalDetailsScreenFragment(itemId, type,
            articleId, addToFav)
    }
}
