/*
 * Declares bookmark storage through RxJava types. Writes, deletes and refreshes return
 * Completable, one-off lookups return Single, and track methods return Observable streams that can
 * emit more than once. Bookmarks are found by an Int id paired with a Bookmark.Type.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

interface BookmarkRepo {

    /**
     * forceUpdate defaults to false, so a plain call leaves it to the implementation whether to
     * refresh.
     */
    fun updateBookmarks(forceUpdate: Boolean = false): Completable

    /**
     * playTime is optional and defaults to null, so a bookmark can be posted without a position.
     */
    fun postBookmark(
        item: IxdaDorItem,
        bookmarkType: Bookmark.Type,
        playTime: Int? = null
    ): Completable

    fun deleteBookmark(id: Int, type: Bookmark.Type): Completable

    fun invalidateBookmarks(): Completable

    fun trackIsInBookmarks(id: Int, type: Bookmark.Type): Observable<Boolean>

    fun trackBookmarksByType(type: Bookmark.Type): Observable<List<Bookmark>>

    fun getBookmarkByIdAndType(id: Int, type: Bookmark.Type): Single<Bookmark>

    /**
     * Looks up by id alone, with no Bookmark.Type, unlike the other lookups here.
     */
    fun getPlayTimeById(id: Int): Single<Int>
}
