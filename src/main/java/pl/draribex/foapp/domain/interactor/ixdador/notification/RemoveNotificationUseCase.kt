/*
 * Removes a notification by handing it directly to the notification repository, so completion or
 * error comes from the repository's Completable.
 */
package pl.draribex.foapp.domain.interactor.ixdador.notification

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.Notification
import pl.draribex.foapp.domain.repo.NotificationRepo

class RemoveNotificationUseCase(
    private val notificationRepo: NotificationRepo
) {
    operator fun invoke(parameter: Notification): Completable =
        notificationRepo.removeNotification(parameter)
}
