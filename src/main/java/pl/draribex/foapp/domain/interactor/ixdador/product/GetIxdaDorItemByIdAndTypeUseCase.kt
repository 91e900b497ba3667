package pl.draribex.foapp.domain.interactor.ixdador.product

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetIxdaDorItemByIdAndTypeUseCase(private val repo: IxdaDorItemRepo) {

    /**
     * The caller supplies the type; GetIxdaDorItemByIdUseCase looks it up instead.
     */
    operator fun invoke(id: Int, type: IxdaDorItem.Type) =
        repo.getProduct(id, type)
}
