/*
 * Builds PostWatchedBookmarkUseCase for Koin from the BookmarkRepo and DevLogger bindings. The
 * same BookmarkRepo binding also feeds AddFavoriteUseCaseDefinition, so both use cases get
 * whatever instance that binding yields.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.PostWatchedBookmarkUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

internal object PostWatchedBookmarkUseCaseDefinition :
    Function2<Scope, DefinitionParameters, PostWatchedBookmarkUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        PostWatchedBookmarkUseCase(
            scope.get<BookmarkRepo>(),
            scope.get<DevLogger>(),
        )
}
