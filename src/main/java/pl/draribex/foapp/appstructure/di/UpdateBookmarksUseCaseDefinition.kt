/*
 * Builds an UpdateBookmarksUseCase from TrackSignInStatusUseCase and BookmarkRepo resolved in the
 * scope. The sign-in tracker comes first here, the reverse of the order used for
 * DeleteFavoriteUseCase.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

internal object UpdateBookmarksUseCaseDefinition : Function2<Scope, DefinitionParameters, UpdateBookmarksUseCase> {
    /**
     * Keep the sign-in tracker before the repository, because the arguments are matched to the
     * constructor by position.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateBookmarksUseCase = UpdateBookmarksUseCase(
        scope.get<TrackSignInStatusUseCase>(),
        scope.get<BookmarkRepo>(),
    )
}
