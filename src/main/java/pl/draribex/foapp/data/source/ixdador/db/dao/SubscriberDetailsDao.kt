/*
 * Room access to the subscriber_details table, whose replace-all write leaves it holding exactly
 * the one given row.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity

@Dao
abstract class SubscriberDetailsDao {

    /**
     * Runs the blocking delete and insert in one transaction; Completable variants would not
     * execute unless subscribed.
     */
    @Transaction
    open fun deleteAndInsert(entity: SubscriberDetailsEntity) {
        deleteAllSync()
        insertSync(entity)
    }

    @Query("DELETE FROM subscriber_details")
    abstract fun deleteAll(): Completable

    @Query("DELETE FROM subscriber_details")
    abstract fun deleteAllSync()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insert(entity: SubscriberDetailsEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSync(entity: SubscriberDetailsEntity)

    @Query("SELECT * FROM subscriber_details")
    abstract fun getAll(): Observable<List<SubscriberDetailsEntity>>

    /**
     * The Maybe completes empty when the table has no row; with several rows, LIMIT 1 takes an
     * unspecified one.
     */
    @Query("SELECT userAge FROM subscriber_details LIMIT 1")
    abstract fun getUserAge(): Maybe<Int>

}
