package pl.draribex.foapp.data.source.ixdador.db.dao

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity

abstract class SubscriberDetailsDao {

    /**
     * Deletes all rows before inserting, so only the given entity remains; runs synchronously on
     * the caller's thread.
     */
    open fun deleteAndInsert(entity: SubscriberDetailsEntity) {
        deleteAllSync()
        insertSync(entity)
    }

    abstract fun deleteAll(): Completable

    abstract fun deleteAllSync()

    protected abstract fun insert(entity: SubscriberDetailsEntity): Completable

    abstract fun insertSync(entity: SubscriberDetailsEntity)

    abstract fun getAll(): Observable<List<SubscriberDetailsEntity>>

    /**
     * Maybe, so it can complete without a value.
     */
    abstract fun getUserAge(): Maybe<Int>

}
