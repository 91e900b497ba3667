/*
 * Fetches the clips for one product id by passing it straight to the item repository, with no
 * filtering or mapping.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.clip

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetClipsUseCase(private val repo: IxdaDorItemRepo) {

    operator fun invoke(productId: Int): Single<List<Clip>> = repo.getClips(productId)
}
