package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetPlaybackStartTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

/**
 * Takes the same IsFullyWatchedUseCase type that the continue-watching transform uses. Bookmark
 * data comes from BookmarkRepo, not IxdaDorRepo.
 */
internal object GetPlaybackStartTimeUseCaseFactory : Function2<Scope, DefinitionParameters, GetPlaybackStartTimeUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPlaybackStartTimeUseCase = GetPlaybackStartTimeUseCase(
        scope.get<BookmarkRepo>(),
        scope.get<IsFullyWatchedUseCase>()
    )
}
