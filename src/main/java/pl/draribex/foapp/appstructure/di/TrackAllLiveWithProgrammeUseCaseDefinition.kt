/*
 * Builds TrackAllLiveWithProgrammeUseCase for Koin on top of TrackAllGroupedLiveUseCase, which
 * this call resolves through that use case's own definition.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.ITrackOnlineStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackAllGroupedLiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackAllLiveWithProgrammeUseCase
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

internal object TrackAllLiveWithProgrammeUseCaseDefinition :
    Function2<Scope, DefinitionParameters, TrackAllLiveWithProgrammeUseCase> {
    /**
     * Both this use case and the nested TrackAllGroupedLiveUseCase ask the scope for
     * IxdaDorItemRepo, DvbRepo, ITrackOnlineStateUseCase and DevLogger. One resolution therefore
     * looks each of those up twice, and how they are bound decides whether both get the same
     * instances.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TrackAllLiveWithProgrammeUseCase(
            scope.get<IxdaDorItemRepo>(),
            scope.get<DvbRepo>(),
            scope.get<ITrackOnlineStateUseCase>(),
            scope.get<TrackAllGroupedLiveUseCase>(),
            scope.get<DevLogger>(),
        )
}
