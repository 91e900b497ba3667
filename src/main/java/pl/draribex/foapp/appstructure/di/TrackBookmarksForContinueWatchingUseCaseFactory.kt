/*
 * Assembles a TrackBookmarksForContinueWatchingUseCase for Koin from two other use cases,
 * TrackWatchBookmarksUseCase and TransformBookmarksForContinueWatchingUseCase, each resolved from
 * the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackWatchBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TrackBookmarksForContinueWatchingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TransformBookmarksForContinueWatchingUseCase

internal object TrackBookmarksForContinueWatchingUseCaseFactory : Function2<Scope, DefinitionParameters, TrackBookmarksForContinueWatchingUseCase> {
    /**
     * Resolving the transform use case pulls in its own chain of GetBookmarkMinTimeUseCase,
     * GetBookmarkMaxAgeUseCase and IsFullyWatchedUseCase, so a single missing definition there
     * fails this whole construction.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackBookmarksForContinueWatchingUseCase = TrackBookmarksForContinueWatchingUseCase(
        scope.get<TrackWatchBookmarksUseCase>(),
        scope.get<TransformBookmarksForContinueWatchingUseCase>()
    )
}
