/*
 * Fetches the VODs for a category by handing the whole AllProductsRequest to the repo unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import pl.draribex.foapp.domain.model.AllProductsRequest
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetVodsByCategoryUseCase(private val repo: IxdaDorItemRepo) {

    operator fun invoke(allProductsRequest: AllProductsRequest) =
        repo.getVodsByCategory(allProductsRequest)
}
