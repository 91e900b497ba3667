package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Get episodes for the given season of the serial
 */
class GetSeasonEpisodesUseCase(private val repo: IxdaDorItemRepo) {

    operator fun invoke(serialId: Int, seasonId: Int): Single<List<Episode>> {
        // Both ids go to the repo unchanged; no check ties the season to the serial.
        return repo.getSeasonEpisodesById(serialId, seasonId)
    }
}
