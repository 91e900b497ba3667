package pl.draribex.foapp.data.source.ixdador.db.dao

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.data.source.ixdador.db.model.NotificationEntity

/**
 * Reads return Observable streams; writes return Completable.
 */
interface NotificationDao {
    fun getAll(): Observable<List<NotificationEntity>>
    fun trackCount(): Observable<Int>
    fun insert(notification: NotificationEntity): Completable
    fun delete(id: Int): Completable
}
