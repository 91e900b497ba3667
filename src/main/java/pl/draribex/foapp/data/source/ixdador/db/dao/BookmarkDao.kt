/*
 * Room DAO for the bookmark table. A row is addressed by its id together with its type.
 * Asynchronous methods return RxJava types. The Sync variants run on the caller's thread and are
 * what replaceAllSync combines.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity

@Dao
interface BookmarkDao {

    /**
     * REPLACE means inserting a row that conflicts on a key overwrites the existing row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun insert(bookmarkEntity: BookmarkEntity): Completable

    @Query(
            "DELETE FROM bookmark WHERE id = :id AND type = :type"
    )
    fun delete(
            id: Int,
            type: BookmarkEntity.Type
    ): Completable

    /**
     * Room re-emits the list whenever the bookmark table changes, so subscribers receive updates
     * until they dispose.
     */
    @Query(
            "SELECT * FROM bookmark WHERE type = :type"
    )
    @Transaction
    fun trackBookmarks(
            type: BookmarkEntity.Type
    ): Observable<List<BookmarkEntity>>

    @Query(
            "SELECT * FROM bookmark WHERE id = :id AND type = :type"
    )
    /**
     * When no row matches, Room makes the Single fail with an empty-result error instead of
     * emitting null.
     */
    @Transaction
    fun getBookmark(
            id: Int,
            type: BookmarkEntity.Type
    ): Single<BookmarkEntity>

    /**
     * EXISTS returns 0 or 1, which Room maps to false or true, and the result is re-emitted on
     * each table change.
     */
    @Query(
            "SELECT EXISTS(SELECT * FROM bookmark WHERE type = :type AND id = :id)"
    )
    @Transaction
    fun trackHasBookmark(
            id: Int,
            type: BookmarkEntity.Type
    ): Observable<Boolean>

    /**
     * Uses the default ABORT strategy, so a duplicate in the list fails the insert. Inside
     * replaceAllSync, that failure rolls back the delete as well.
     */
    @Insert
    @Transaction
    fun insertAllSync(entityList: List<BookmarkEntity>)

    @Transaction
    @Query("SELECT playTime FROM bookmark WHERE id = :id AND type = :type")
    fun getPlayTime(
            id: Int,
            type: BookmarkEntity.Type = BookmarkEntity.Type.WATCHED
    ): Single<Int>

    /**
     * The transaction makes delete-then-insert atomic. Readers see either the old set or the new
     * one, never the emptied table in between.
     */
    @Transaction
    fun replaceAllSync(entityList: List<BookmarkEntity>) {
        deleteAllSync()
        insertAllSync(entityList)
    }

    @Query("DELETE FROM bookmark")
    @Transaction
    fun deleteAll(): Completable

    @Query("DELETE FROM bookmark")
    @Transaction
    fun deleteAllSync()
}
