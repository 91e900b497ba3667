/*
 * Streams the notification list from one of two repositories, chosen by the launcher flag given at
 * construction: system notifications when true, the notification repository when false.
 */
package pl.draribex.foapp.domain.interactor.ixdador.notification

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Notification
import pl.draribex.foapp.domain.repo.NotificationRepo
import pl.draribex.foapp.domain.repo.SystemNotificationRepo

class TrackNotificationsUseCase(
    private val isLauncher: Boolean,
    private val notificationsRepo: NotificationRepo,
    private val systemNotificationRepo: SystemNotificationRepo
) {

    operator fun invoke(): Observable<List<Notification>> =
        if (isLauncher) systemNotificationRepo.trackNotifications() else notificationsRepo.trackNotifications()
}
