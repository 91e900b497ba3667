/*
 * Fetches a serial's seasons by id as a Single, delegating straight to the item repository without
 * mapping or caching.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Get seasons of serial
 */
class GetSerialSeasonsUseCase(private val repo: IxdaDorItemRepo) {

    operator fun invoke(id: Int): Single<List<Season>> {
        return repo.getSerialSeasonsById(id)
    }
}
