/*
 * Models each navigation target as a sealed, serializable hierarchy: objects for fixed screens and
 * data classes for targets carrying ids, labels, flags or a token. toUriString maps a target to a
 * path under a localhost base, throwing IllegalArgumentException for item types that Watch or
 * Detail cannot express. equals and hashCode make the Home and HomeKid objects equal to Section
 * values labelled HOME_SECTION and HOME_KID_SECTION, with matching hash codes, in either
 * comparison order.
 */
package pl.draribex.foapp.domain.model

import java.io.Serializable
import kotlin.text.Regex

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * Lets a when branch write in regex; it holds only when the whole text matches, not just a
 * substring.
 */
operator fun Regex.contains(text: CharSequence): Boolean = this.matches(text)

sealed class Deeplink : Serializable {
    object Home : Deeplink()

    @Deprecated(
        "mobile Apps can not decide by deeplink which profile should be opened",
        ReplaceWith("Home")
    )
    object HomeKid : Deeplink()
    object Bookmark : Deeplink()
    object EpgChannelList : Deeplink()
    object Epg : Deeplink()
    // SelectLanguage and About are nested only by name and extend Deeplink directly, not Settings.
    object Settings : Deeplink() {
        object SelectLanguage : Deeplink()
        object About : Deeplink()
    }

    object Search : Deeplink()
    object RecentlyAdded : Deeplink()
    object Notification : Deeplink()
    object Apps : Deeplink()
    object ForcedKidMode : Deeplink()
    object MyList : Deeplink()
    object UserAccount : Deeplink()
    object Login : Deeplink()
    object Logout : Deeplink()
    object Unknown : Deeplink()
    data class PasswordReset(val token: String) : Deeplink()
    data class Watch(
        val type: IxdaDorItem.Type,
        val itemId: String
    ) : Deeplink()

    data class Section(
        val label: String,
        val showAlphabetSection: Boolean
    ) : Deeplink() {
        /**
         * Two Sections compare both fields; any other value goes to Deeplink.equals, where a
         * home-labelled Section equals Home or HomeKid.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Section) {
                return label == other.label && showAlphabetSection == other.showAlphabetSection
            }
            return super.equals(other)
        }

        /**
         * Home labels hash by label alone so they match Home and HomeKid whatever the flag, e.g.
         * Section(HOME_SECTION, true) hashes like Home; other labels give 31 times the label hash
         * plus the flag hash.
         */
        override fun hashCode(): Int = when (label) {
            HOME_SECTION, HOME_KID_SECTION -> label.hashCode()
            else -> 31 * label.hashCode() + showAlphabetSection.hashCode()
        }
    }

    data class Catalog(val label: String, val categoryId: String) : Deeplink()
    data class Detail(
        val type: IxdaDorItem.Type,
        val itemId: String,
        val articleId: String,
        val addToFavourites: Boolean = false
    ) : Deeplink()

    data class WebUrl(val uri: String) : Deeplink()

    // Joins the runtime simple class name with payload fields, e.g. the Home object gives
    // Home_Deeplink.
    override fun toString(): String {
        return when (this) {
            is Watch -> "${javaClass.simpleName}_${itemId}_${type}_Deeplink"
            is Catalog -> "${javaClass.simpleName}_${categoryId}_${label}_Deeplink"
            is Detail -> "${javaClass.simpleName}_${itemId}_${type}__${articleId}_addToFavs=${addToFavourites}_Deeplink"
            is WebUrl -> "${javaClass.simpleName}_${uri}_Deeplink"
            is PasswordReset -> "${javaClass.simpleName}_${token}_Deeplink"
            else -> "${javaClass.simpleName}_Deeplink"
        }
    }

    // The label checks ignore showAlphabetSection; every other pair falls back to Any's identity
    // equality.
    override fun equals(other: Any?): Boolean {
        // equals for home sections
        if (other !is Deeplink) {
            return false
        }
        if (this is Section && this.label == HOME_KID_SECTION && other is HomeKid) {
            return true
        }
        if (this is Section && this.label == HOME_SECTION && other is Home) {
            return true
        }
        // The mirrored checks give the same result when the Section is the argument instead of the
        // receiver.
        if (other is Section && other.label == HOME_KID_SECTION && this is HomeKid) {
            return true
        }
        if (other is Section && other.label == HOME_SECTION && this is Home) {
            return true
        }
        return super.equals(other)
    }

    // Home and HomeKid reuse their label's hash so equal Sections hash alike; other objects keep
    // the identity hash.
    override fun hashCode(): Int = when {
        this === Home -> HOME_SECTION.hashCode()
        this === HomeKid -> HOME_KID_SECTION.hashCode()
        else -> super.hashCode()
    }

    fun toUriString(): String {
        val uri = "http://localhost"
        // Detail adds an article segment only for a non-blank articleId and ?favourite=true when
        // addToFavourites is set, e.g. Detail(SERIAL, "7", "", true) gives
        // .../detail/serial/anyItemSlug,7?favourite=true.
        return when (this) {
            // Object branches test with equals, so a Section labelled HOME_SECTION matches here,
            // and one labelled HOME_KID_SECTION matches HomeKid; both return the home path, not a
            // section path.
            Home -> "$uri/deeplink/home"
            HomeKid -> "$uri/deeplink/kids_home"
            Bookmark -> "$uri/deeplink/bookmarks"
            EpgChannelList -> "$uri/deeplink/epg_channel_list"
            Epg -> "$uri/deeplink/tv"
            Settings -> "$uri/deeplink/settings"
            Settings.SelectLanguage -> "$uri/deeplink/settings/selectLanguage"
            Settings.About -> "$uri/deeplink/settings/about"
            Search -> "$uri/deeplink/search"
            RecentlyAdded -> "$uri/deeplink/recently_added"
            Notification -> "$uri/deeplink/notification"
            Apps -> "$uri/deeplink/apps"
            ForcedKidMode -> "$uri/deeplink/forced_kid_mode"
            MyList -> "$uri/deeplink/subscriber/my-list"
            UserAccount -> "$uri/deeplink/subscriber/my-account"
            Login -> "$uri/deeplink/subscriber/login"
            Logout -> "$uri/deeplink/subscriber/logout"
            Unknown -> "$uri/deeplink/subscriber/empty"
            is PasswordReset -> "$uri/deeplink/subscriber/password/reset?token=${this.token}"
            is WebUrl -> this.uri
            is Catalog -> "$uri/deeplink/catalog/${label}/anySlug,$categoryId"
            is Watch -> "$uri/deeplink/watch/${
                when (type) {
                    IxdaDorItem.Type.VOD -> "vod"
                    IxdaDorItem.Type.OTT_LIVE -> "live"
                    IxdaDorItem.Type.EPISODE -> "episode"
                    IxdaDorItem.Type.OTT_PROGRAMME -> "program"
                    IxdaDorItem.Type.CATCH_UP -> "catch_up"
                    else -> throw IllegalArgumentException("not supported $type")
                }
            }/anySlug,$itemId"
            is Section -> "$uri/deeplink/section/$label"
            is Detail -> "$uri/deeplink/detail/${
                when (type) {
                    IxdaDorItem.Type.VOD -> "vod"
                    IxdaDorItem.Type.OTT_LIVE, IxdaDorItem.Type.OTT_PROGRAMME -> "live"
                    IxdaDorItem.Type.EPISODE, IxdaDorItem.Type.SERIAL -> "serial"
                    else -> throw IllegalArgumentException("not supported $type")
                }
            }/anyItemSlug,$itemId" + (if (articleId.isNotBlank()) {
                "/anyArticleSlug,$articleId"
            } else {
                ""
            }) + if (addToFavourites) {
                "?favourite=true"
            } else {
                ""
            }
        }
    }

    // Labels that equals and hashCode pair with the Home and HomeKid objects.
    companion object {
        const val HOME_SECTION = "main"
        const val HOME_KID_SECTION = "kids_main"
    }
}
