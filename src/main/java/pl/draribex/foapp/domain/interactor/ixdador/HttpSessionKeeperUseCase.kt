/*
 * Hands out the repository's HttpSessionKeeper, asking the repository again on each invocation.
 */
package pl.draribex.foapp.domain.interactor.ixdador

import pl.draribex.foapp.domain.interactor.manager.HttpSessionKeeper
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class HttpSessionKeeperUseCase(
    private val repo: IxdaDorRepo
) {

    operator fun invoke(): HttpSessionKeeper {
        return repo.getHttpSessionKeeper()
    }
}
