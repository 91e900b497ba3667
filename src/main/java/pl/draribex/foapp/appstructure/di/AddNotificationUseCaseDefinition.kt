/*
 * Supplies Koin with an AddNotificationUseCase whose only dependency, a NotificationRepo, is
 * looked up in the scope that asks for it.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.notification.AddNotificationUseCase
import pl.draribex.foapp.domain.repo.NotificationRepo

internal object AddNotificationUseCaseDefinition : Function2<Scope, DefinitionParameters, AddNotificationUseCase> {
    /**
     * The definition parameters are ignored, and resolution fails if no NotificationRepo
     * definition is reachable from this scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): AddNotificationUseCase =
        AddNotificationUseCase(scope.get<NotificationRepo>())
}
