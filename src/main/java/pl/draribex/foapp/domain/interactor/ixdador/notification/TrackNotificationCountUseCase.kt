/*
 * Streams the notification count from the system notification repository when the launcher flag is
 * true, and from the notification repository otherwise. The flag is fixed at construction.
 */
package pl.draribex.foapp.domain.interactor.ixdador.notification

import io.reactivex.Observable
import pl.draribex.foapp.domain.repo.NotificationRepo
import pl.draribex.foapp.domain.repo.SystemNotificationRepo

class TrackNotificationCountUseCase(
    private val isLauncher: Boolean,
    private val notificationRepo: NotificationRepo,
    private val systemNotificationRepo: SystemNotificationRepo
) {

    operator fun invoke(): Observable<Int> = if (isLauncher) systemNotificationRepo.trackNotificationCount() else notificationRepo.trackNotificationCount()
}
