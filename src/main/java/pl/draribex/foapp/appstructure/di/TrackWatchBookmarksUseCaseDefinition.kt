/*
 * Supplies TrackWatchBookmarksUseCase to Koin with the BookmarkRepo taken from the scope. The
 * definition parameters are unused, so every lookup builds the use case from that repository
 * alone.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackWatchBookmarksUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

internal object TrackWatchBookmarksUseCaseDefinition : Function2<Scope, DefinitionParameters, TrackWatchBookmarksUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackWatchBookmarksUseCase = TrackWatchBookmarksUseCase(
        scope.get<BookmarkRepo>(),
    )
}
