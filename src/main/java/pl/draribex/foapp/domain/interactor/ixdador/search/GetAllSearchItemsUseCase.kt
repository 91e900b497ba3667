/*
 * Searches all items by first reading the kids-mode flag, then passing it with the query to the
 * repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.Single

import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.SearchRepo

class GetAllSearchItemsUseCase(private val repo: SearchRepo,
                               private val isKidsModeUseCase: CheckIsKidsModeUseCase) {

    operator fun invoke(query: String): Single<List<IxdaDorItem>> =
            isKidsModeUseCase()
                    .flatMap {
                        // Here it is the kids-mode Boolean, and the repository's Single becomes
                        // the result, so its errors propagate.
                        repo.getAllSearchItem(query, it)
                    }

}
