/*
 * Constructs a DeleteFavoriteUseCase from two scope lookups, BookmarkRepo first and then
 * TrackSignInStatusUseCase, so the sign-in tracker must also be defined in this scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteFavoriteUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

internal object DeleteFavoriteUseCaseDefinition : Function2<Scope, DefinitionParameters, DeleteFavoriteUseCase> {
    /**
     * Each call resolves both dependencies again and then runs the constructor. Any parameters
     * passed at lookup are not read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteFavoriteUseCase = DeleteFavoriteUseCase(
        scope.get<BookmarkRepo>(),
        scope.get<TrackSignInStatusUseCase>(),
    )
}
