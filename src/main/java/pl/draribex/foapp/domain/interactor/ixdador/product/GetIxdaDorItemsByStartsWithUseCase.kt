/*
 * Passes a first character to the repo to fetch the items that start with it.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetIxdaDorItemsByStartsWithUseCase(private val repo: IxdaDorItemRepo) {

    operator fun invoke(firstCharacter: String) = repo.getItemsByStartsWith(firstCharacter)
}
