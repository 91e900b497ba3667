/*
 * Produces an InvalidateBookmarksUseCase for Koin from the BookmarkRepo found in the scope. Lookup
 * parameters are ignored, so the single repository is its only input.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

internal object InvalidateBookmarksUseCaseDefinition : Function2<Scope, DefinitionParameters, InvalidateBookmarksUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InvalidateBookmarksUseCase = InvalidateBookmarksUseCase(
        scope.get<BookmarkRepo>(),
    )
}
