/*
 * Reads a product's rating from its rating bookmark, using the bookmark's playTime field as the
 * value; any error becomes 0, so this Single never fails.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating

import io.reactivex.Single
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class GetProductRatingByIdUseCase(
  private val bookmarkRepo: BookmarkRepo
) {

  operator fun invoke(productId: Int): Single<Int> = bookmarkRepo.getBookmarkByIdAndType(productId, Bookmark.Type.RATING)
      .map { ratingBookmark -> ratingBookmark.playTime }
      .onErrorReturn { 0 }
}
