package pl.draribex.foapp.data.source.ixdador.db.dao

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.data.source.ixdador.db.model.ProfileEntity

interface ProfileDao {
    /**
     * Clears first, then inserts, both synchronously on the caller's thread; an empty list leaves
     * no profiles.
     */
    fun deleteAllAndInsert(entity: List<ProfileEntity>) {
        clearAllSync()
        insertAllSync(entity)
    }

    fun trackAllProfiles(): Observable<List<ProfileEntity>>
    
    fun insertAll(entity: List<ProfileEntity>): Completable
    
    fun insertAllSync(entity: List<ProfileEntity>)
    
    fun insert(entity: ProfileEntity): Completable
    
    fun clearAll(): Completable
    
    fun clearAllSync()

    fun getProfileByUid(id: String): Single<ProfileEntity>
}
