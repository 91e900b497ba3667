/*
 * Loads one item with type OTT_LIVE and casts it to Live, so any other kind of item fails the
 * Single with a ClassCastException.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.live

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetOttLiveByIdUseCase(private val repo: IxdaDorItemRepo) {

    operator fun invoke(id: Int): Single<Live> =
        repo.getProduct(id, IxdaDorItem.Type.OTT_LIVE).map { it as Live }

}
