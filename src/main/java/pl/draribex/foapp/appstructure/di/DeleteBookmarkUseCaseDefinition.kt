/*
 * Builds a DeleteBookmarkUseCase for Koin by resolving its single BookmarkRepo dependency from the
 * given scope. The definition parameters are ignored, so nothing passed at lookup reaches the use
 * case.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteBookmarkUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

internal object DeleteBookmarkUseCaseDefinition : Function2<Scope, DefinitionParameters, DeleteBookmarkUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteBookmarkUseCase = DeleteBookmarkUseCase(
        scope.get<BookmarkRepo>(),
    )
}
