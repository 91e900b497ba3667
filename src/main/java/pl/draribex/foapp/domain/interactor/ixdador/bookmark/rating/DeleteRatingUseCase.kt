/*
 * Removes a product's rating by deleting its bookmark of the rating type through the bookmark
 * repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class DeleteRatingUseCase(
  private val repo: BookmarkRepo
) {

  operator fun invoke(productId: Int): Completable = repo.deleteBookmark(productId, Bookmark.Type.RATING)
}
