/*
 * Supplies Koin with a RemoveNotificationUseCase whose only dependency, a NotificationRepo, is
 * looked up in the scope that asks for it.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.notification.RemoveNotificationUseCase
import pl.draribex.foapp.domain.repo.NotificationRepo

internal object RemoveNotificationUseCaseDefinition : Function2<Scope, DefinitionParameters, RemoveNotificationUseCase> {
    /**
     * The definition parameters are ignored, and resolution fails if no NotificationRepo
     * definition is reachable from this scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): RemoveNotificationUseCase =
        RemoveNotificationUseCase(scope.get<NotificationRepo>())
}
