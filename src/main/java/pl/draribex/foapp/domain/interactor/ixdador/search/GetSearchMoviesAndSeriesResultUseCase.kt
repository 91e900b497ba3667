/*
 * Searches movies and series by passing the query and the current kids-mode flag to the
 * repository's VOD search.
 */
package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.Single

import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.SearchRepo

class GetSearchMoviesAndSeriesResultUseCase(private val searchRepo: SearchRepo, private val checkIsKidsModeUseCase: CheckIsKidsModeUseCase) {

    /**
     * The repository call starts only after the kids-mode Single emits, and a failure in either
     * fails the result.
     */
    operator fun invoke(parameter: String): Single<List<IxdaDorItem>> =
            checkIsKidsModeUseCase()
                    .flatMap { searchRepo.getSearchVodsResult(parameter, it) }

}
