/*
 * Makes a TrackFavoriteUseCase for Koin, backed by the BookmarkRepo resolved from the scope.
 * Nothing from the definition parameters is passed through to it.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackFavoriteUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

internal object TrackFavoriteUseCaseDefinition : Function2<Scope, DefinitionParameters, TrackFavoriteUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackFavoriteUseCase = TrackFavoriteUseCase(
        scope.get<BookmarkRepo>(),
    )
}
