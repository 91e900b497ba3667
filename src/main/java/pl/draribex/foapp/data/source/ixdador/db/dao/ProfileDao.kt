/*
 * Room access to the profile table, with reactive Completable writes, blocking variants and a
 * one-shot lookup by uid.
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
import pl.draribex.foapp.data.source.ixdador.db.model.ProfileEntity

@Dao
interface ProfileDao {
    /**
     * Uses the blocking variants because a Completable only runs when subscribed, so calling those
     * here would do nothing; the delete and insert commit together in one transaction.
     */
    @Transaction
    fun deleteAllAndInsert(entity: List<ProfileEntity>) {
        clearAllSync()
        insertAllSync(entity)
    }

    @Query("SELECT * FROM profile")
    fun trackAllProfiles(): Observable<List<ProfileEntity>>
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entity: List<ProfileEntity>): Completable
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSync(entity: List<ProfileEntity>)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ProfileEntity): Completable
    
    @Query("DELETE FROM profile")
    fun clearAll(): Completable
    
    @Query("DELETE FROM profile")
    fun clearAllSync()

    /**
     * Room's Single signals an error instead of succeeding when no row has the given uid.
     */
    @Query("SELECT * FROM profile WHERE uid = :id")
    fun getProfileByUid(id: String): Single<ProfileEntity>
}
