/*
 * Triggers a main-menu refresh as a Completable; forceUpdate defaults to true.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.MainMenuRepo

class UpdateMainMenuUseCase(private val ixdaDorRepo: MainMenuRepo) {
    operator fun invoke(forceUpdate: Boolean = true): Completable = ixdaDorRepo.updateMainMenu(forceUpdate)
}
