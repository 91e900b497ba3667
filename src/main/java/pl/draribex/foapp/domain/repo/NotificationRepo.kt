/*
 * Tracks notifications and their count as Observable streams, and adds or removes single
 * notifications through Completable calls.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Notification

interface NotificationRepo {

    fun trackNotificationCount(): Observable<Int>

    fun trackNotifications(): Observable<List<Notification>>

    fun addNotification(notification: Notification): Completable

    fun removeNotification(notification: Notification): Completable
}
