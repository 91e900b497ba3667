/*
 * Builds an AddFavoriteUseCase for Koin from the scope's BookmarkRepo and TrackSignInStatusUseCase
 * bindings. Resolution throws if either type has no binding.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

internal object AddFavoriteUseCaseDefinition :
    Function2<Scope, DefinitionParameters, AddFavoriteUseCase> {
    /**
     * Each call constructs a new use case, and the DefinitionParameters never reach it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        AddFavoriteUseCase(
            scope.get<BookmarkRepo>(),
            scope.get<TrackSignInStatusUseCase>(),
        )
}
