/*
 * Fetches the programmes of one OTT live channel within a time window by wrapping its id in a
 * one-element list for the repository's multi-channel query.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.live

import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetProgrammesForOttLiveUseCase(private val repo: IxdaDorItemRepo) {

    operator fun invoke(
        liveId: Int,
        since: ZonedDateTime,
        till: ZonedDateTime
    ): Single<List<Programme>> {
        return repo.getProgrammesForOttLives(listOf(liveId), since, till)
    }
}
