package pl.draribex.foapp.domain.interactor.ixdador.product

import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetProductTypeByIdUseCase(private val repo: IxdaDorItemRepo) {

    /**
     * Same lookup as GetIxdaDorItemByIdUseCase's first step, without fetching the product.
     */
    operator fun invoke(id: Int) = repo.getItemById(id)
}
