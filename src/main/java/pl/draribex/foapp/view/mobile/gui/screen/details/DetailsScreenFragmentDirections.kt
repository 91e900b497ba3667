/*
 * Builds the NavDirections used to leave the details screen. Only the playback action is defined
 * here: it carries its own action id and packs its two arguments into a Bundle. Every other
 * factory hands its arguments unchanged to MainNavGraphDirections for the graph's global actions.
 * The private constructor leaves the companion functions as the only entry point.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.MainNavGraphDirections
import pl.draribex.foapp.view.mobile.R

class DetailsScreenFragmentDirections private constructor() {
    /**
     * Private, so callers only get it as NavDirections through the companion factory; as a data
     * class, two directions with equal arguments compare equal.
     */
    private data class ActionDetailsScreenFragmentToPlaybackActivity(
        val playbackableId: Int,
        val type: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_detailsScreenFragment_to_playbackActivity

        /**
         * A new Bundle is built on each call, and a null type is still stored under "type" rather
         * than left out. The qualified this is needed because inside apply, this refers to the
         * Bundle.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putInt("playbackableId", this@ActionDetailsScreenFragmentToPlaybackActivity.playbackableId)
            putString("type", this@ActionDetailsScreenFragmentToPlaybackActivity.type)
        }
    }

    companion object {
        fun actionDetailsScreenFragmentToPlaybackActivity(
            playbackableId: Int,
            type: String? = null
        ): NavDirections = ActionDetailsScreenFragmentToPlaybackActivity(playbackableId, type)

        fun actionGlobalCatalogScreenFragment(
            label: String,
            categoryId: String?,
            screenTitle: String
        ): NavDirections = MainNavGraphDirections.actionGlobalCatalogScreenFragment(label, categoryId, screenTitle)

        /**
         * Called with no arguments, this targets label "main" with showAlphabetSection false.
         */
        fun actionGlobalSectionScreenFragment(
            label: String = "main",
            showAlphabetSection: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalSectionScreenFragment(label, showAlphabetSection)

        fun actionGlobalLoginScreenFragment(): NavDirections = MainNavGraphDirections.actionGlobalLoginScreenFragment()

        fun actionGlobalOnboardingProcessFragment(
            passwordResetToken: String? = null
        ): NavDirections = MainNavGraphDirections.actionGlobalOnboardingProcessFragment(passwordResetToken)

        fun actionGlobalFacebookAuth(): NavDirections = MainNavGraphDirections.actionGlobalFacebookAuth()

        fun actionGlobalGoogleAuth(): NavDirections = MainNavGraphDirections.actionGlobalGoogleAuth()

        fun actionGlobalFavoritesScreenFragment(): NavDirections = MainNavGraphDirections.actionGlobalFavoritesScreenFragment()

        fun actionGlobalSettingsScreenFragment(): NavDirections = MainNavGraphDirections.actionGlobalSettingsScreenFragment()

        fun actionGlobalSearchScreenFragment(): NavDirections = MainNavGraphDirections.actionGlobalSearchScreenFragment()

        /**
         * The defaults, articleId -1 and addToFav false, are forwarded as given.
         */
        fun actionGlobalDetailsScreenFragment(
            itemId: Int,
            type: String? = null,
            articleId: Int = -1,
            addToFav: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalDetailsScreenFragment(itemId, type, articleId, addToFav)
    }
}
