/*
 * Keeps a local database of bookmarks of three types in step with a remote service, while reads
 * and change streams come only from the database. A refresh asks the server for each type, sends
 * along a hash kept in a cookie in the shared cookie store and a kids-mode flag, then writes every
 * returned entity to the database. A forced refresh and invalidation both clear those cookies, so
 * the next requests go out with no hash. Posting and deleting call the server first and change the
 * database only after that call completes, and each public method subscribes on the io scheduler.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import java.net.CookieStore
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.BookmarkConverter
import pl.draribex.foapp.data.source.ixdador.converter.toEntity
import pl.draribex.foapp.data.source.ixdador.converter.toPojo
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkRequestBody
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.StyleRepo
import timber.log.Timber

class BookmarkRepoImpl(
    private val ixdaDorDatabase: IxdaDorDatabase,
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val cookieStore: CookieStore,
    private val profileRepo: ProfileRepo,
    private val styleRepo: StyleRepo
) : BookmarkRepo {

    /**
     * Cookie names under which the hash for each bookmark type is looked up and later removed.
     */
    companion object {
        const val COOKIE_HASH_WATCHED = "cache_bookmark_watched"
        const val COOKIE_HASH_FAVORITE = "cache_bookmark_favourite"
        const val COOKIE_HASH_RATING = "cache_bookmark_rating"
    }

    /**
     * Matches by name across every cookie in the store, whatever its URI, and takes the first
     * match. Returns null when no cookie matches, and also for any type other than the three
     * listed, so the request is then sent with no hash.
     */
    private fun getCacheHash(type: Bookmark.Type): String? {
        val name: String = when (type) {
            Bookmark.Type.WATCHED -> COOKIE_HASH_WATCHED
            Bookmark.Type.FAVOURITE -> COOKIE_HASH_FAVORITE
            Bookmark.Type.RATING -> COOKIE_HASH_RATING
            else -> return null
        }
        return cookieStore.cookies.firstOrNull { it.name == name }?.value
    }

    /**
     * Goes through each stored URI and removes any cookie carrying one of the three hash names, so
     * every type loses its hash at once.
     */
    private fun removeCacheHashes() {
        cookieStore.urIs.forEach {
            cookieStore[it]
                .filter { cookie ->
                    cookie.name == COOKIE_HASH_WATCHED ||
                            cookie.name == COOKIE_HASH_FAVORITE ||
                            cookie.name == COOKIE_HASH_RATING
                }
                .forEach { cookie ->
                    cookieStore.remove(it, cookie)
                }
        }
    }

    override fun getBookmarkByIdAndType(id: Int, type: Bookmark.Type): Single<Bookmark> {
        Timber.d("getBookmarkByIdAndType $id $type")
        return ixdaDorDatabase.bookmarkDao()
            .getBookmark(id, type.toEntity())
            .subscribeOn(Schedulers.io())
            .map {
                BookmarkConverter.entityToDomain(it)
            }
    }

    /**
     * distinctUntilChanged runs after conversion, so a database emission whose converted list
     * equals the previous one is dropped.
     */
    override fun trackBookmarksByType(type: Bookmark.Type): Observable<List<Bookmark>> {
        Timber.d("trackBookmarksByType $type")
        return ixdaDorDatabase.bookmarkDao()
            .trackBookmarks(type.toEntity())
            .subscribeOn(Schedulers.io())
            .map {
                BookmarkConverter.entityListToDomainList(it)
            }.distinctUntilChanged()
    }

    /**
     * The map step passes each value through unchanged. onErrorReturn turns a failure into a
     * single false, after which the stream ends.
     */
    override fun trackIsInBookmarks(id: Int, type: Bookmark.Type): Observable<Boolean> {
        Timber.d("isInBookmarks $id ${type.name}")
        return ixdaDorDatabase.bookmarkDao()
            .trackHasBookmark(id, type.toEntity())
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .map {
                it
            }.onErrorReturn {
                false
            }
    }

    private fun getBookmarksFromServer(type: Bookmark.Type): Single<List<BookmarkEntity>> {
        return isKidsMode().flatMap {
            // Kids mode is sent as true or as null, never as false.
            val kidsModeParam = if (it) true else null
            val hash = getCacheHash(type)
            Timber.d("updateBookmarks() $type hash=$hash kids=$it")
            ixdaDorRemoteService.getBookmarksByType(type.toPojo().name, hash, kidsModeParam)
        }.mapNetworkExceptions()
            .map {
                // Entities take their type from the response's own type field, not from the
                // requested type.
                BookmarkConverter.pojoListToEntityList(it.items, it.type)
            }.doOnSuccess {
                Timber.d("updateBookmarks() $type ${it.size}")
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Reads only the current value of each stream. The result is true when either the profile is a
     * kid or kid mode is forced, for example false and true gives true. It fails if either stream
     * ends before it emits.
     */
    private fun isKidsMode(): Single<Boolean> = Singles.zip(
        profileRepo.trackCurrentProfile().firstOrError().map { it.isKid },
        styleRepo.trackForceKidMode().firstOrError()
    ) { isKid, forceKidMode ->
        isKid || forceKidMode
    }

    override fun updateBookmarks(forceUpdate: Boolean): Completable {
        Timber.d("updateBookmarks()")
        // The callable runs when the result is subscribed, so a forced update clears the hashes
        // before any of the three requests is built.
        return Completable.fromCallable {
            if (forceUpdate) removeCacheHashes()
        }.andThen(
            Singles.zip(
                getBookmarksFromServer(Bookmark.Type.WATCHED),
                getBookmarksFromServer(Bookmark.Type.FAVOURITE),
                getBookmarksFromServer(Bookmark.Type.RATING)
            ) { watched, favourite, rating ->
                watched + favourite + rating
            }.flatMapCompletable { entities ->
                Completable.concat(entities.map { ixdaDorDatabase.bookmarkDao().insert(it) })
            }
        ).subscribeOn(Schedulers.io())
    }

    override fun invalidateBookmarks(): Completable {
        Timber.d("invalidateBookmarks()")
        // The hashes are cleared only after the table is empty, so the next refresh sends no hash.
        return ixdaDorDatabase.bookmarkDao()
            .deleteAll()
            .doOnComplete {
                removeCacheHashes()
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Any error from the DAO lookup comes back as 0 instead of failing.
     */
    override fun getPlayTimeById(id: Int): Single<Int> {
        return ixdaDorDatabase.bookmarkDao()
            .getPlayTime(id)
            .subscribeOn(Schedulers.io())
            .onErrorReturn { 0 }
    }

    override fun postBookmark(
        item: IxdaDorItem,
        bookmarkType: Bookmark.Type,
        playTime: Int?
    ): Completable {
        Timber.d("postBookmark id=${item.id} type=${item.type} playTime=$playTime || $bookmarkType")
        // When the current profile id is NO_ID the filter is empty and no request is sent, yet the
        // local insert below still runs.
        return profileRepo.trackCurrentProfile().firstOrError().filter {
            it.id != Profile.NO_ID
        }.flatMapCompletable {
            // The request body carries the whole profile object, not just its id. If this call
            // fails, the error is mapped and the local insert below never runs.
            ixdaDorRemoteService.postBookmark(
                BookmarkRequestBody(
                    itemId = item.id,
                    profile = it,
                    playTime = playTime
                ), bookmarkType.name
            )
        }.mapNetworkExceptions()
            .andThen(
                ixdaDorDatabase.bookmarkDao().insert(
                    BookmarkConverter.composeBookmarkEntity(
                        item = item,
                        bookmarkType = bookmarkType,
                        playTime = playTime
                    )
                )
            ).subscribeOn(Schedulers.io())
    }

    override fun deleteBookmark(id: Int, type: Bookmark.Type): Completable {
        Timber.d("deleteBookmark $id ${type.name}")
        // As in postBookmark, profile id NO_ID skips the remote call but still deletes locally.
        return profileRepo.trackCurrentProfile().firstOrError().filter {
            it.id != Profile.NO_ID
        }.flatMapCompletable {
            // Deletion on the server is scoped to the profile's id and token. If the call fails,
            // the local row is kept.
            ixdaDorRemoteService.deleteBookmark(
                id,
                type.name,
                it.id,
                it.token
            )
        }.mapNetworkExceptions()
            .andThen(
                ixdaDorDatabase.bookmarkDao().delete(id, type.toEntity())
            ).subscribeOn(Schedulers.io())
    }
}
