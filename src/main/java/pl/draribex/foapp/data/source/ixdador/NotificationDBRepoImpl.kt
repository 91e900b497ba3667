/*
 * Keeps notifications in the database through the notification DAO and converts them between
 * entity and domain models. The dao's Observables stream the stored list and its count. Inserts
 * and deletes are returned as Completables. Every returned stream subscribes on the io scheduler.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.source.ixdador.converter.NotificationConverter
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.domain.model.Notification
import pl.draribex.foapp.domain.repo.NotificationRepo
import timber.log.Timber

class NotificationDBRepoImpl(
    private val db: IxdaDorDatabase
) : NotificationRepo {

    /**
     * The DAO is fetched from the database on each access rather than held in a field.
     */
    private val dao
        get() = db.notificationDao()

    private fun Notification.toEntity() =
        NotificationConverter.domainToEntity(this)

    override fun trackNotifications(): Observable<List<Notification>> {
        return dao.getAll()
            .map(NotificationConverter::entityListToDomainList)
            .subscribeOn(Schedulers.io())
    }

    override fun trackNotificationCount(): Observable<Int> {
        return dao.trackCount()
            .subscribeOn(Schedulers.io())
    }

    override fun addNotification(notification: Notification): Completable {
        Timber.d("add repo ${notification.title} ${notification.clickAction}")
        return dao.insert(notification.toEntity())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Deletion matches by id only, so the other fields of the passed notification play no part.
     */
    override fun removeNotification(notification: Notification): Completable {
        return dao.delete(notification.id)
            .subscribeOn(Schedulers.io())
    }
}
