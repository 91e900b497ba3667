/*
 * Builds a GetBookmarkPercentageWatchedUseCase for Koin from an IxdaDorRepo and a DevLogger, both
 * resolved from the scope passed to invoke.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

internal object GetBookmarkPercentageWatchedUseCaseFactory : Function2<Scope, DefinitionParameters, GetBookmarkPercentageWatchedUseCase> {
    /**
     * Arguments resolve left to right, and if either type has no definition in the scope, Koin
     * throws before the constructor runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBookmarkPercentageWatchedUseCase = GetBookmarkPercentageWatchedUseCase(
        scope.get<IxdaDorRepo>(),
        scope.get<DevLogger>()
    )
}
