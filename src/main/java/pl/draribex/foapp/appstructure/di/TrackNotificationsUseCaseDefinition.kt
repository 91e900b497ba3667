/*
 * Supplies Koin with a TrackNotificationsUseCase that combines a NotificationRepo and a
 * SystemNotificationRepo, both resolved from the requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.notification.TrackNotificationsUseCase
import pl.draribex.foapp.domain.repo.NotificationRepo
import pl.draribex.foapp.domain.repo.SystemNotificationRepo

internal object TrackNotificationsUseCaseDefinition : Function2<Scope, DefinitionParameters, TrackNotificationsUseCase> {
    /**
     * The arguments are positional, and the leading false is hard-coded, so every instance gets it
     * whatever parameters are passed; either repo lookup fails if its definition is missing.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): TrackNotificationsUseCase =
        TrackNotificationsUseCase(
            false,
            scope.get<NotificationRepo>(),
            scope.get<SystemNotificationRepo>(),
        )
}
