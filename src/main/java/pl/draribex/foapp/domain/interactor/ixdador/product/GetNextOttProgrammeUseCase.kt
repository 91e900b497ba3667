/*
 * Looks up the programme that follows a given one on the same ottLiveId.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import kotlin.Result

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetNextOttProgrammeUseCase(private val repo: IxdaDorItemRepo) {

    operator fun invoke(currentProgramme: Programme) =
        repo.getProgrammesForOttLives(
            listOf(currentProgramme.ottLiveId),
            currentProgramme.till.plusMinutes(1),
            currentProgramme.till.plusMinutes(15)
        ).map { programmes ->
            Result.success(
                programmes.find { it.id != currentProgramme.id }
            )
        }
}
