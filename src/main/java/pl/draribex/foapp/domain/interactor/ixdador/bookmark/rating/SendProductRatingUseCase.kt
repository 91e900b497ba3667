/*
 * Stores a rating for an item by posting a rating-type bookmark with the given rate through the
 * repository, returning its Completable unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.BookmarkRepo

class SendProductRatingUseCase(
  private val repo: BookmarkRepo
) {

  operator fun invoke(item: IxdaDorItem, rate: Int): Completable = repo.postBookmark(item, Bookmark.Type.RATING, rate)
}
