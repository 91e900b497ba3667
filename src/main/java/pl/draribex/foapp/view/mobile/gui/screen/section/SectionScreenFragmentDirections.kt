/*
 * Builds the navigation actions that lead away from the section screen. Each action is a
 * NavDirections that pairs an action id with an argument Bundle. The two local actions are private
 * data classes, reachable only through the companion factories, so callers see only the interface.
 * Every other factory forwards its arguments unchanged to MainNavGraphDirections.
 */
package pl.draribex.foapp.view.mobile.gui.screen.section

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.MainNavGraphDirections
import pl.draribex.foapp.view.mobile.R

class SectionScreenFragmentDirections private constructor() {
    /**
     * As a data class, two instances built with equal arguments compare equal.
     */
    private data class ActionSectionFragmentToPlaybackActivity(
        val playbackableId: Int,
        val type: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_sectionFragment_to_playbackActivity

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("playbackableId", this.playbackableId)
            // type is written even when it is null, so the destination finds the key present with
            // a null value.
            result.putString("type", this.type)
            return result
        }
    }

    private data class ActionSectionFragmentToDetailsScreenFragment(
        val itemId: Int,
        val type: String? = null,
        val articleId: Int = -1,
        val addToFav: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_sectionFragment_to_detailsScreenFragment

        /**
         * All four fields are always written, so the destination receives the default values (-1,
         * null, false) rather than absent keys.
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

    companion object {
        /**
         * The return type is the interface, so the private class never leaves this file.
         */
        fun actionSectionFragmentToPlaybackActivity(playbackableId: Int, type: String? = null):
                NavDirections = ActionSectionFragmentToPlaybackActivity(playbackableId, type)

        fun actionSectionFragmentToDetailsScreenFragment(
            itemId: Int,
            type: String? = null,
            articleId: Int = -1,
            addToFav: Boolean = false
        ): NavDirections = ActionSectionFragmentToDetailsScreenFragment(itemId, type, articleId, addToFav)

        fun actionGlobalCatalogScreenFragment(
            label: String,
            categoryId: String?,
            screenTitle: String
        ): NavDirections = MainNavGraphDirections.actionGlobalCatalogScreenFragment(label, categoryId, screenTitle)

        /**
         * These defaults match SectionScreenFragmentArgs, so calling with no arguments gives label
         * "main" and no alphabet section.
         */
        fun actionGlobalSectionScreenFragment(label: String = "main", showAlphabetSection: Boolean =
                false): NavDirections = MainNavGraphDirections.actionGlobalSectionScreenFragment(label, showAlphabetSection)

        fun actionGlobalLoginScreenFragment(): NavDirections =
                MainNavGraphDirections.actionGlobalLoginScreenFragment()

        /**
         * passwordResetToken may be null and is passed through as given.
         */
        fun actionGlobalOnboardingProcessFragment(passwordResetToken: String? = null):
                NavDirections = MainNavGraphDirections.actionGlobalOnboardingProcessFragment(passwordResetToken)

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
         * This takes the same parameters and defaults as
         * actionSectionFragmentToDetailsScreenFragment. It differs in going through the graph-wide
         * action instead of R.id.action_sectionFragment_to_detailsScreenFragment.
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
