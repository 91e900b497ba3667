/*
 * Loads one repository product requested with the EPISODE type and narrows the emitted item to
 * Episode for callers.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetEpisodeByIdUseCase(private val repo: IxdaDorItemRepo) {
    /**
     * If the item is not an Episode, the cast throws inside map, so the Single signals an error.
     */
    operator fun invoke(id: Int): Single<Episode> {
        return repo.getProduct(id, IxdaDorItem.Type.EPISODE)
            .map { it as Episode }
    }
}
