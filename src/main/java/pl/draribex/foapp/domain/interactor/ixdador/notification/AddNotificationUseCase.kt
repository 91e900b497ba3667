/*
 * Adds a notification by passing it straight to the notification repository and returning that
 * repository's Completable unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.notification

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.Notification
import pl.draribex.foapp.domain.repo.NotificationRepo

class AddNotificationUseCase(
        private val repo: NotificationRepo
) {
    operator fun invoke(parameter: Notification): Completable =
            repo.addNotification(parameter)
}
