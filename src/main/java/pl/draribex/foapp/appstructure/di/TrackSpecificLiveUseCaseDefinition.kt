/*
 * Builds TrackSpecificLiveUseCase for Koin from TrackAllLiveWithProgrammeUseCase alone. Resolving
 * it pulls in that use case, TrackAllGroupedLiveUseCase and every binding both of them need.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackAllLiveWithProgrammeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackSpecificLiveUseCase

internal object TrackSpecificLiveUseCaseDefinition :
    Function2<Scope, DefinitionParameters, TrackSpecificLiveUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TrackSpecificLiveUseCase(
            scope.get<TrackAllLiveWithProgrammeUseCase>(),
        )
}
