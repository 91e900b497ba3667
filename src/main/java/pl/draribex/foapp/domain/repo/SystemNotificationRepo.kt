/*
 * Streams the notification count and list, and emits one Boolean when a new system notification is
 * received.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.Notification

interface SystemNotificationRepo {
    fun trackNotificationCount(): Observable<Int>
    fun trackNotifications(): Observable<List<Notification>>
    fun onNewSystemNotificationReceived(): Single<Boolean>
}
