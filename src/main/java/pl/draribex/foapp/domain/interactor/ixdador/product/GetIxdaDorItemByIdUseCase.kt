/*
 * Loads an item by id, then fetches its product using the type that the first lookup returned.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetIxdaDorItemByIdUseCase(private val repo: IxdaDorItemRepo) {

    operator fun invoke(id: Int) =
        repo.getItemById(id)
            .flatMap {
                repo.getProduct(id, it.type)
            }
}
