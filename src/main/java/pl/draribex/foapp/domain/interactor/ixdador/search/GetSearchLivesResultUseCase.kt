/*
 * Searches live programmes in the current kids mode and then filters the results. Each programme's
 * times are compared with one server-time snapshot taken after the results arrive.
 */
package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.Single

import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.SearchRepo

import unnamed.isBetween

class GetSearchLivesResultUseCase(private val repo: SearchRepo,
                                  private val checkIsKidsModeUseCase: CheckIsKidsModeUseCase) {

    /**
     * The kids-mode flag is read first and forwarded with the parameter, so repository results
     * already fit the mode.
     */
    operator fun invoke(parameter: String): Single<List<Programme>> = checkIsKidsModeUseCase()
            .flatMap { repo.getSearchLivesResult(parameter, it) }
            .flatMap { items ->
                val now = ServerTime.asZonedDateTime()
                items
                        // keep upcoming programmes, ones airing live, and ones still available as catch-up
                        .filter {
                            // && binds tighter than ||, so the last clause needs both catchupTill
                            // after now and ottRecordingId not -123. A programme that starts after
                            // now passes whatever its ids are.
                            now.isBefore(it.since) || (now.isBetween(it.since, it.till) && it.ottLiveId != -123) || it.catchupTill.isAfter(now) && it.ottRecordingId != -123
                        }
                        .let { Single.just(it) }
            }
}
