/*
 * Reports, as a single Boolean, what the system notification repository returns for whether a new
 * system notification was received.
 */
package pl.draribex.foapp.domain.interactor.ixdador.notification

import io.reactivex.Single
import pl.draribex.foapp.domain.repo.SystemNotificationRepo

class SystemNotificationReceivedUseCase(
    private val systemNotificationRepo: SystemNotificationRepo
) {

    operator fun invoke(): Single<Boolean> {
        return systemNotificationRepo.onNewSystemNotificationReceived()
    }
}
