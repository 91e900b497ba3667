/*
 * Supplies a fixed list of notifications whose deeplinks cover screens, catalog paths and detail
 * pages, while handing adding, removing and counting to a NotificationRepoImpl. trackNotifications
 * turns each title and URL pair into a Notification through DeeplinkConverter, and the other three
 * operations act on one shared impl instance.
 */
package pl.draribex.foapp.data.source.testdata

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.data.source.ixdador.NotificationRepoImpl
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DeeplinkConverter
import pl.draribex.foapp.domain.model.Notification
import pl.draribex.foapp.domain.repo.NotificationRepo

/**
 * As a Kotlin object, a single instance, and so a single impl, backs every caller.
 */
object TestNotificationRepo : NotificationRepo {

    /**
     * Notifications added through this instance are not merged into the list that
     * trackNotifications returns, which never consults impl.
     */
    private val impl = NotificationRepoImpl()

    /**
     * Emits the list once and completes, so later additions or removals never reach subscribers of
     * this stream.
     */
    override fun trackNotifications(): Observable<List<Notification>> {
        // The backslash before each dollar sign stops Kotlin string templates, so placeholder text
        // such as ${FO_DEEPLINK_URL} stays literally in both titles and URLs, and this file does
        // no substitution. Entries fall into groups: screen paths, catalog paths with a name and
        // number after a comma, and detail paths under /deeplink/detail with optional episode or
        // programme parts.
        return Observable.just(
            listOf(
                "Login" to "\${FO_DEEPLINK_URL}/subscriber/login",
                "Logout" to "\${FO_DEEPLINK_URL}/subscriber/logout",
                "My account \${FO_URL}" to "\${FO_URL}/deeplink/subscriber/my-account",
                "My account \${FO_DEEPLINK_URL}" to "\${FO_DEEPLINK_URL}/subscriber/my-account",
                "My account https://tvplay.example/deeplink" to "https://tvplay.example/deeplink/subscriber/my-account",
                "My account https://dummy.com/deeplink" to "https://dummy.com/deeplink/subscriber/my-account",

                "UNSUPPORTED Downloaded" to "\${FO_DEEPLINK_URL}/subscriber/downloaded",
                "My list" to "\${FO_DEEPLINK_URL}/subscriber/my-list",
                "Recently added" to "\${FO_DEEPLINK_URL}/recently_added",
                "Settings" to "\${FO_DEEPLINK_URL}/settings",
                "Search" to "\${FO_DEEPLINK_URL}/search",
                "Home" to "\${FO_DEEPLINK_URL}/home",
                "UNSUPPORTED Kids home" to "\${FO_DEEPLINK_URL}/kids_home",
                "TV" to "\${FO_DEEPLINK_URL}/tv",
                "UNSUPPORTED Kids TV" to "\${FO_DEEPLINK_URL}/kids_tv",
                "UNSUPPORTED Add" to "\${FO_DEEPLINK_URL}/add",

                "UNSUPPORTED catalog label" to "\${FO_DEEPLINK_URL}/catalog/qwertyuiop",
                "Movies" to "\${FO_DEEPLINK_URL}/catalog/movies",
                "Movies/Document" to "\${FO_DEEPLINK_URL}/catalog/movies/document,217",
                "Movies/Comedy" to "\${FO_DEEPLINK_URL}/catalog/movies/comedy,272",
                "Series" to "\${FO_DEEPLINK_URL}/catalog/series",
                "Series/Thriller" to "\${FO_DEEPLINK_URL}/catalog/series/thriller,342",
                "Series/Historical" to "\${FO_DEEPLINK_URL}/catalog/series/historical,334",
                "TVod" to "\${FO_DEEPLINK_URL}/catalog/tvod",
                "TVod/Mystery" to "\${FO_DEEPLINK_URL}/catalog/tvod/mystery,439",
                "Sports" to "\${FO_DEEPLINK_URL}/catalog/sport_tv",
                "TODO LATER Sports/Football" to "\${FO_DEEPLINK_URL}/catalog/sport_tv/football,255",
                "Kids Movies" to "\${FO_DEEPLINK_URL}/catalog/kids_movies",
                "Kids Movies/Pets" to "\${FO_DEEPLINK_URL}/catalog/kids_movies/pets,225",
                "Kids Movies/Comedy" to "\${FO_DEEPLINK_URL}/catalog/kids_movies/comedy,226",
                "Kids Series" to "\${FO_DEEPLINK_URL}/catalog/kids_series",
                "Kids Series/Animation" to "\${FO_DEEPLINK_URL}/catalog/kids_series/animation,350",
                "Kids TVod" to "\${FO_DEEPLINK_URL}/catalog/kids_tvod",
                "Kids TVod/Preschool" to "\${FO_DEEPLINK_URL}/catalog/kids_tvod/preschool,253",

                "Detail-Vod (Pulp Fiction)" to "\${FO_URL}/deeplink/detail/vod/pulp-fiction,1099334",
                "Detail-Series (Friends)" to "\${FO_URL}/deeplink/detail/serial/friends,1024205",
                "UNSUPPORTED Detail-Live (TV3 FILM)" to "\${FO_URL}/deeplink/detail/live/tv3-film,939662",
                "CATCHUP PROGRAMME TV3 Film/Get Out (12.06)" to "\${FO_URL}/deeplink/detail/live/tv3-film,939662/programme,1704832",
                "LIVE PROGRAMME TV3 Sport 2/Premier league 2019/20 (17.06)" to "\${FO_URL}/deeplink/detail/live/tv3-sport-2,939681/programme,1734964",

                "Detail-Series-Episode (Friends S01E02)" to "\${FO_URL}/deeplink/detail/serial/friends,1024205/episode,1033879",
                "Detail-Series-Episode2 (Friends S04E03)" to "\${FO_URL}/deeplink/detail/serial/friends,1024205/episode,1033958",

                "OBSOLETE VOD/Comedy" to "\${FO_URL}/deeplink/catalog/vod/comedy,272",
                "OBSOLETE Epg" to "\${FO_URL}/deeplink/epg",
                "OBSOLETE catalog/recently_added" to "\${FO_URL}/deeplink/catalog/recently_added"
            ).toNotification()
        )
    }

    /**
     * Builds one Notification per pair in list order, taking the title from first and the deeplink
     * from second; an empty list gives an empty list.
     */
    private fun List<Pair<String, String>>.toNotification(): List<Notification> {
        return map {
            // The remaining constructor arguments are empty strings and false, so these entries
            // hold only a title and a converted deeplink.
            Notification(it.first, "", DeeplinkConverter.pojoToDomain(it.second), "", false, "")
        }
    }


    /**
     * Delegates to impl and returns impl's own Completable unchanged.
     */
    override fun addNotification(notification: Notification): Completable {
        return impl.addNotification(notification)
    }

    override fun removeNotification(notification: Notification): Completable {
        return impl.removeNotification(notification)
    }

    /**
     * The count comes from impl, so it reflects impl's state rather than the size of the fixed
     * list above.
     */
    override fun trackNotificationCount(): Observable<Int> {
        return impl.trackNotificationCount()
    }
}
