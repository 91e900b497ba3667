/*
 * Converts deeplink strings into Deeplink domain values and converts them back. Parsing first
 * swaps a leading placeholder for its local base URL and parses the result as an Android Uri. If
 * path segment 0 is "deeplink", segment 1 picks the kind and the helpers read labels, types and
 * slug-encoded ids from segments 2 to 4, plus a few query parameters. Other input becomes a WebUrl
 * if it matches the platform web-URL pattern; otherwise it raises NotDeepLinkUriException.
 * Serialising writes the same segment layout under the local deeplink base, and the object keeps
 * no mutable state beyond its compiled regex and constants.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import android.net.Uri
import android.util.Patterns
import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.NotDeepLinkUriException
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem.Type
import timber.log.Timber

object DeeplinkConverter :
    Converter<String, String, Deeplink> {

    // example: anySlug,123 - the id is the last group
    private val slugRegex = "([\\w-]+)\\s*,(\\w-)?\\s*(\\d+)\\s*".toRegex()
    // "${...}" - text to replace
    private const val FO_DEEPLINK_URL_PATTERN = "\${FO_DEEPLINK_URL}"
    /**
     * domainToEntity puts this base in front of every deeplink except WebUrl. Its "/deeplink" path
     * is the segment 0 that parseUri checks for.
     */
    private const val FO_DEEPLINK_URL = "http://localhost/deeplink"

    private const val FO_URL_PATTERN = "\${FO_URL}"
    private const val FO_URL = "http://localhost"

    /**
     * A successful matchEntire yields the whole match plus three capture groups, so groupValues
     * has four entries.
     */
    private const val SLUG_REGEX_GROUP_COUNT = 4
    /**
     * Points at the digits group, e.g. "anySlug,123" gives ["anySlug,123", "anySlug", "", "123"].
     */
    private const val SLUG_REXGEX_GROUP_WITH_ID_POSITION = 3

    /**
     * Entity and pojo strings go through the same parser, so both accept full URLs,
     * placeholder-prefixed strings and plain web links.
     */
    override fun entityToDomain(entityModel: String) = parseUri(uriString = entityModel)

    override fun pojoToDomain(pojoModel: String) = parseUri(uriString = pojoModel)

    /**
     * Writes the layout parseUri reads: kind at segment 1, label or type at 2, slug-prefixed ids
     * at 3 and 4. Unknown becomes "subscriber/empty", which parseSubscriberUri reads back as
     * Unknown.
     */
    override fun domainToEntity(model: Deeplink) = when (model) {
        is Deeplink.Bookmark ->                 "$FO_DEEPLINK_URL/bookmarks"
        is Deeplink.EpgChannelList ->           "$FO_DEEPLINK_URL/epg_channel_list"
        is Deeplink.Epg ->                      "$FO_DEEPLINK_URL/tv"
        is Deeplink.Home ->                     "$FO_DEEPLINK_URL/home"
        is Deeplink.HomeKid ->                  "$FO_DEEPLINK_URL/kids_home"
        is Deeplink.RecentlyAdded ->            "$FO_DEEPLINK_URL/recently_added"
        is Deeplink.Settings ->                 "$FO_DEEPLINK_URL/settings"
        is Deeplink.Settings.SelectLanguage ->  "$FO_DEEPLINK_URL/settings/selectLanguage"
        is Deeplink.Settings.About ->           "$FO_DEEPLINK_URL/settings/about"
        is Deeplink.Search ->                   "$FO_DEEPLINK_URL/search"
        is Deeplink.Notification ->             "$FO_DEEPLINK_URL/notification"
        is Deeplink.Apps ->                     "$FO_DEEPLINK_URL/apps"
        is Deeplink.ForcedKidMode ->            "$FO_DEEPLINK_URL/forced_kid_mode"
        is Deeplink.MyList ->                   "$FO_DEEPLINK_URL/subscriber/my-list"
        is Deeplink.UserAccount ->              "$FO_DEEPLINK_URL/subscriber/my-account"
        is Deeplink.Login ->                    "$FO_DEEPLINK_URL/subscriber/login"
        is Deeplink.Logout ->                   "$FO_DEEPLINK_URL/subscriber/logout"
        is Deeplink.Unknown ->                  "$FO_DEEPLINK_URL/subscriber/empty"
        is Deeplink.PasswordReset ->            "$FO_DEEPLINK_URL/subscriber/password/reset?token=${model.token}"
        is Deeplink.WebUrl ->                   model.uri
        is Deeplink.Section ->                  "$FO_DEEPLINK_URL/section/${model.label}"
        is Deeplink.Catalog ->                  "$FO_DEEPLINK_URL/catalog/${model.label}/anySlug,${model.categoryId}"
        is Deeplink.Watch ->                    "$FO_DEEPLINK_URL/watch/${
                                                    when(model.type) {
                                                        Type.VOD -> "vod"
                                                        Type.OTT_PROGRAMME -> "program"
                                                        Type.OTT_LIVE -> "live"
                                                        Type.CATCH_UP -> "catch_up"
                                                        Type.EPISODE -> "episode"
                                                        else -> "not_supported_${model.type.name}"
                                                    }
                                                }/anySlug,${model.itemId}"


        is Deeplink.Detail -> {
            // Programme and live both become "live", and serial and episode both become "serial".
            // parseDetailUri recovers the finer type from whether an article id is present.
            val type = when (model.type) {
                Type.VOD -> "vod"
                Type.OTT_PROGRAMME, Type.OTT_LIVE -> "live"
                Type.SERIAL, Type.EPISODE -> "serial"
                else -> "not_supported_${model.type.name}"
            }
            // The query goes after the last path segment, and parseDetailUri reads it there.
            val addToFavourites = if (model.addToFavourites) "?favourite=true" else ""

            // Example: EPISODE with item "10", article "20" and favourite gives
            // ".../detail/serial/anyItemSlug,10/anyArticleSlug,20?favourite=true", which parses
            // back to EPISODE with both ids.
            if (model.articleId.isBlank()) {
                "$FO_DEEPLINK_URL/detail/$type/anyItemSlug,${model.itemId}$addToFavourites"
            } else {
                "$FO_DEEPLINK_URL/detail/$type/anyItemSlug,${model.itemId}" +
                        "/anyArticleSlug,${model.articleId}" +
                    addToFavourites
            }
        }
    }

    private fun parseUri(uriString: String): Deeplink {
        // Only the empty string short-circuits here. A whitespace-only string continues to the
        // checks below.
        when {
            uriString.isEmpty() -> return Deeplink.Unknown
        }

        Timber.d("parse deeplink $uriString")

        // Only a leading placeholder triggers substitution, and String.replace then swaps every
        // occurrence in the string.
        val uri = Uri.parse(
            when {
                uriString.startsWith(FO_URL_PATTERN) -> uriString.replace(FO_URL_PATTERN, FO_URL)
                uriString.startsWith(FO_DEEPLINK_URL_PATTERN) -> uriString.replace(FO_DEEPLINK_URL_PATTERN, FO_DEEPLINK_URL)
                else -> uriString
            }
        )

        // Only the first path segment is tested; scheme and host are not. So any URL whose path
        // starts with "/deeplink" is parsed as a deeplink.
        return when (uri.pathSegments.getOrNull(0)) {
            "deeplink" -> {
                // The kind segment is trimmed. A missing kind, such as a bare ".../deeplink",
                // falls through to Unknown.
                return when (uri.pathSegments.getOrNull(1)?.trim()) {
                    "home" ->               Deeplink.Home
                    "kids_home" ->          Deeplink.HomeKid
                    "notification" ->       Deeplink.Notification
                    "recently_added" ->     Deeplink.RecentlyAdded
                    "bookmarks" ->          Deeplink.Bookmark
                    "favorites" ->          Deeplink.Bookmark
                    "favourites" ->         Deeplink.Bookmark
                    "epg" ->                Deeplink.Epg
                    "tv" ->                 Deeplink.Epg
                    "epg_channel_list" ->   Deeplink.EpgChannelList
                    "search" ->             Deeplink.Search
                    "settings" ->           Deeplink.Settings
                    "apps" ->               Deeplink.Apps
                    "forced_kid_mode" ->    Deeplink.ForcedKidMode
                    "catalog" ->            parseCatalogUri(uri = uri)
                    "watch" ->              parseWatchUri(uri = uri)
                    "subscriber" ->         parseSubscriberUri(uri = uri)
                    "detail" ->             parseDetailUri(uri = uri)
                    "section" ->            parseSectionUri(uri = uri)
                    else ->                 Deeplink.Unknown
                }
            }
            else -> {
                // The check runs on the placeholder-substituted input, which WebUrl also keeps.
                if (!Patterns.WEB_URL.matcher(uri.toString()).matches()) {
                    // The exception carries the input as given, before placeholder substitution.
                    throw NotDeepLinkUriException(uri = uriString)
                } else {
                    Deeplink.WebUrl(uri = uri.toString())
                }
            }
        }
    }

    /**
     * Segment 2 selects the action. Both "account" and "my-account" give UserAccount.
     */
    private fun parseSubscriberUri(uri: Uri): Deeplink = when (uri.pathSegments.getOrNull(2)) {
        "my-list" ->    Deeplink.MyList
        "my-account" -> Deeplink.UserAccount
        "login" ->      Deeplink.Login
        "account" ->    Deeplink.UserAccount
        "logout" ->     Deeplink.Logout
        "password" ->   parseSubscriberPasswordUri(uri = uri)
        else ->         Deeplink.Unknown
    }

    private fun parseSubscriberPasswordUri(uri: Uri): Deeplink {
        // Only segment 3 "reset" is recognised. Its token comes from the query and is "" when
        // absent, e.g. ".../subscriber/password/reset?token=abc" gives PasswordReset("abc").
        val subsAction = uri.pathSegments.getOrNull(3)
        return when (subsAction) {
            "reset" -> Deeplink.PasswordReset(token = uri.getQueryParameter("token") ?: "")
            else ->    Deeplink.Unknown
        }
    }

    /**
     * The label is segment 2, or "" when absent. toBoolean accepts "true" in any letter case; a
     * missing or different value gives false.
     */
    private fun parseSectionUri(uri: Uri): Deeplink.Section =
        Deeplink.Section(
            label = uri.pathSegments.getOrNull(2) ?: "",
            showAlphabetSection = uri.getQueryParameter("addAlphabetSection")?.toBoolean() ?: false
        )

    private fun parseCatalogUri(uri: Uri): Deeplink {
        val label = parseCatalogLabel(uri = uri)
        val slugId = parseCatalogCategoryId(uri = uri)

        // "catalog/recently_added" maps to RecentlyAdded instead of a Catalog. This check also
        // applies when parseDetailUri falls back here.
        return if (label == "recently_added") {
            Deeplink.RecentlyAdded
        } else {
            Deeplink.Catalog(
                label = label,
                categoryId = slugId
            )
        }
    }

    private fun parseCatalogLabel(uri: Uri): String = uri.pathSegments.getOrNull(2) ?: ""
    /**
     * Keeps only the digits of segment 3's slug, e.g. "anySlug,42" gives "42".
     */
    private fun parseCatalogCategoryId(uri: Uri): String = parseId(uri.pathSegments.getOrNull(3))


    /**
     * Returns "" for a missing segment or one not wholly matching the slug pattern, so segments
     * like "abc" or "anySlug,x1" give "".
     */
    private fun parseId(idSegment: String?): String {
        return if (idSegment == null) {
            ""
        } else {
            val matchResult = slugRegex.matchEntire(idSegment)
            if (matchResult != null && matchResult.groupValues.size == SLUG_REGEX_GROUP_COUNT) {
                matchResult.groupValues[SLUG_REXGEX_GROUP_WITH_ID_POSITION]
            } else {
                ""
            }
        }
    }

    private fun parseDetailUri(uri: Uri): Deeplink {
        val type = parseType(uri = uri)
        val itemId = parseId(uri.pathSegments.getOrNull(3))
        val articleId = parseId(uri.pathSegments.getOrNull(4))
        // Both spellings are accepted, and "favourite" is checked first.
        val addToFavouritesQuery = uri.getQueryParameter("favourite") ?: uri.getQueryParameter("favorite")

        // True only when both an item id and an article id parsed.
        val hasIds = itemId.isNotEmpty() && articleId.isNotEmpty()

        return when {
            // A path shorter than three segments has no type and gives Unknown.
            type.isEmpty() -> Deeplink.Unknown
            // With no parsable ids, the type segment serves as a catalog label, e.g.
            // ".../detail/vod" gives Catalog("vod", "").
            itemId.isEmpty() && articleId.isEmpty() -> parseCatalogUri(uri)
            else -> {
                // Without an article id, "serial" gives SERIAL and "live" gives OTT_LIVE. Other
                // strings, including the "not_supported_" ones domainToEntity writes, give
                // NOT_KNOWN.
                val domainType = when (type) {
                    "vod" -> Type.VOD
                    "serial" -> if (hasIds) Type.EPISODE else Type.SERIAL
                    "live" -> if (hasIds) Type.OTT_PROGRAMME else Type.OTT_LIVE
                    else -> Type.NOT_KNOWN
                }
                // Only lowercase "true" sets the flag, unlike the toBoolean check in
                // parseSectionUri.
                val addToFavourites = addToFavouritesQuery == "true"

                Deeplink.Detail(
                    type = domainType,
                    itemId = itemId,
                    articleId = articleId,
                    addToFavourites = addToFavourites
                )
            }
        }
    }

    /**
     * Returns segment 2, or "" when the path has fewer than three segments. Both detail and watch
     * parsing use it.
     */
    private fun parseType(uri: Uri): String =
        uri.pathSegments.let { pathSegments ->
            if (2 <= pathSegments.lastIndex) {
                pathSegments[2]
            } else {
                ""
            }
        }

    /**
     * Always returns a Watch, even with parts missing: ".../watch" gives Watch(NOT_KNOWN, "").
     */
    private fun parseWatchUri(uri: Uri): Deeplink {
        val type = parseType(uri = uri)
        val itemId = parseId(uri.pathSegments.getOrNull(3))

        // These strings match the ones domainToEntity writes for Watch, so those five types read
        // back unchanged; anything else becomes NOT_KNOWN.
        val rgItemType =
            when (type) {
            "vod" ->            Type.VOD
            "program" ->        Type.OTT_PROGRAMME
            "live" ->           Type.OTT_LIVE
            "catch_up" ->       Type.CATCH_UP
            "episode" ->        Type.EPISODE
            else ->             Type.NOT_KNOWN
        }

        return Deeplink.Watch(
            type = rgItemType,
            itemId = itemId
        )
    }
}
