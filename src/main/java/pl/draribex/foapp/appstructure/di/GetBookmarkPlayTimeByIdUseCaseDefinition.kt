/*
 * Creates a GetBookmarkPlayTimeByIdUseCase with a BookmarkRepo looked up from the scope. Any id is
 * not taken from the definition parameters here, which go unused.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetBookmarkPlayTimeByIdUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

internal object GetBookmarkPlayTimeByIdUseCaseDefinition : Function2<Scope, DefinitionParameters, GetBookmarkPlayTimeByIdUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBookmarkPlayTimeByIdUseCase = GetBookmarkPlayTimeByIdUseCase(
        scope.get<BookmarkRepo>(),
    )
}
