/*
 * Passes the search parameter straight to the repository's live-programme search, with no
 * kids-mode check and no filtering.
 */
package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.Single

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.repo.SearchRepo

class GetSearchLiveProgrammesResultUseCase(val repo: SearchRepo) {

    operator fun invoke(parameter: String): Single<List<Live>> = repo.getSearchLiveProgrammesResult(parameter)

}
