/*
 * Builds an IsFullyWatchedUseCase for Koin from a GetBookmarkPercentageWatchedUseCase and a
 * DevLogger, both resolved from the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase

internal object IsFullyWatchedUseCaseFactory : Function2<Scope, DefinitionParameters, IsFullyWatchedUseCase> {
    /**
     * Resolving the percentage use case runs its own definition, which, if built by
     * GetBookmarkPercentageWatchedUseCaseFactory, also pulls IxdaDorRepo and DevLogger from the
     * scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsFullyWatchedUseCase = IsFullyWatchedUseCase(
        scope.get<GetBookmarkPercentageWatchedUseCase>(),
        scope.get<DevLogger>()
    )
}
