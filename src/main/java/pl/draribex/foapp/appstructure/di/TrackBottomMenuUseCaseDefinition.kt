/*
 * Builds a TrackBottomMenuUseCase from five scope lookups: menu repository, sign-in tracker,
 * network-state tracker, device info repository and logger. Both use cases it depends on must
 * themselves be resolvable from this scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackBottomMenuUseCase
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo

internal object TrackBottomMenuUseCaseDefinition : Function2<Scope, DefinitionParameters, TrackBottomMenuUseCase> {
    /**
     * The arguments are positional and follow the constructor order. If any definition is missing,
     * Koin throws at that get call, so the constructor is never reached with partial dependencies.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackBottomMenuUseCase = TrackBottomMenuUseCase(
        scope.get<MainMenuRepo>(),
        scope.get<TrackSignInStatusUseCase>(),
        scope.get<TrackNetworkStateUseCase>(),
        scope.get<AndroidDeviceInfoRepo>(),
        scope.get<DevLogger>(),
    )
}
