/*
 * Builds TrackMainMenuUseCase for Koin from eight bindings: three repos, four tracking use cases
 * and a DevLogger. It shares TrackSignInStatusUseCase with AddFavoriteUseCaseDefinition, so both
 * depend on the same binding for sign-in state.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackMainMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.notification.TrackNotificationCountUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.StyleRepo

internal object TrackMainMenuUseCaseDefinition :
    Function2<Scope, DefinitionParameters, TrackMainMenuUseCase> {
    /**
     * The scope resolves the eight dependencies left to right, each one recursively. The first one
     * without a binding stops construction, and nothing after it is resolved.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TrackMainMenuUseCase(
            scope.get<MainMenuRepo>(),
            scope.get<TrackSignInStatusUseCase>(),
            scope.get<TrackNetworkStateUseCase>(),
            scope.get<TrackNotificationCountUseCase>(),
            scope.get<TrackCurrentProfileUseCase>(),
            scope.get<StyleRepo>(),
            scope.get<AndroidDeviceInfoRepo>(),
            scope.get<DevLogger>(),
        )
}
