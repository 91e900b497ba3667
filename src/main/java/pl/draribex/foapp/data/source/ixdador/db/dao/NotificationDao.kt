/*
 * Room access to the notification table: a newest-first listing and a row count that re-emit as
 * the table changes, plus reactive insert and delete by id.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.data.source.ixdador.db.model.NotificationEntity

@Dao
interface NotificationDao {
    @Query("SELECT * FROM notification ORDER BY receivedAt DESC")
    fun getAll(): Observable<List<NotificationEntity>>
    @Query("SELECT COUNT(*) FROM notification")
    fun trackCount(): Observable<Int>
    /**
     * REPLACE overwrites a row with a conflicting key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: NotificationEntity): Completable
    @Query("DELETE FROM notification WHERE id = :id")
    fun delete(id: Int): Completable
}
