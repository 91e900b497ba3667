package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable

import pl.draribex.foapp.domain.repo.BookmarkRepo

class InvalidateBookmarksUseCase
constructor(
    private val repo: BookmarkRepo
) {
    // Delegates to the repo; what invalidation clears is decided there.
    operator fun invoke(): Completable = repo.invalidateBookmarks()
}
