/*
 * Builds TrackAllGroupedLiveUseCase for Koin from two repos, two use cases and a DevLogger.
 * Resolving it also resolves CheckIsKidsModeUseCase and ITrackOnlineStateUseCase through their own
 * definitions, so a missing binding anywhere in that chain throws here.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.ITrackOnlineStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackAllGroupedLiveUseCase
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

internal object TrackAllGroupedLiveUseCaseDefinition :
    Function2<Scope, DefinitionParameters, TrackAllGroupedLiveUseCase> {
    /**
     * Arguments are positional and must stay in the constructor's order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TrackAllGroupedLiveUseCase(
            scope.get<IxdaDorItemRepo>(),
            scope.get<DvbRepo>(),
            scope.get<CheckIsKidsModeUseCase>(),
            scope.get<ITrackOnlineStateUseCase>(),
            scope.get<DevLogger>(),
        )
}
