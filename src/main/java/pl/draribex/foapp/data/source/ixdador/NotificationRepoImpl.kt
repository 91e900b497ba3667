/*
 * Keeps notifications in an in-memory list that lasts only as long as this instance. Each add or
 * remove changes the list at call time, not on subscribe. It then pushes the new size into a
 * BehaviorSubject, so count subscribers get the latest size at once and every later change.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.domain.model.Notification
import pl.draribex.foapp.domain.repo.NotificationRepo
import timber.log.Timber

internal class NotificationRepoImpl : NotificationRepo {

    private val notifications = ArrayList<Notification>()

    /**
     * Seeded with 0 in init, so trackNotificationCount emits a value as soon as it is subscribed.
     */
    private val notificationCountSubject = BehaviorSubject.create<Int>()

    init {
        Timber.d("NotificationRepoImpl notification size: " + notifications.size)
        notificationCountSubject.onNext(notifications.size)
    }

    override fun trackNotificationCount(): Observable<Int> = notificationCountSubject

    override fun trackNotifications(): Observable<List<Notification>> {
        Timber.d("NotificationRepoImpl get all: $notifications")
        // Emits the list object once and completes. Later adds or removes do not emit again to
        // this subscriber.
        return Observable.just(notifications)
    }

    override fun addNotification(notification: Notification): Completable {
        Timber.d("NotificationRepoImpl post new: $notification")
        notifications.add(notification)
        notificationCountSubject.onNext(notifications.size)
        return Completable.complete()
    }

    override fun removeNotification(notification: Notification): Completable {
        Timber.d("NotificationRepoImpl remove notification: $notification")
        // remove deletes the first equal element. If none matches, the list is unchanged and the
        // same size is pushed again.
        notifications.remove(notification)
        notificationCountSubject.onNext(notifications.size)
        return Completable.complete()
    }
}
