/*
 * Creates a TrackIsInFavoriteUseCase from the scope's BookmarkRepo. Any item to check is not read
 * from the definition parameters, which this definition ignores.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackIsInFavoriteUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

internal object TrackIsInFavoriteUseCaseDefinition : Function2<Scope, DefinitionParameters, TrackIsInFavoriteUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackIsInFavoriteUseCase = TrackIsInFavoriteUseCase(
        scope.get<BookmarkRepo>(),
    )
}
