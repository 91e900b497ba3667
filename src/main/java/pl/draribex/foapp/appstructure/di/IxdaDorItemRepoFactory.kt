/*
 * Produces IxdaDorItemRepo as IxdaDorItemRepoImpl, wiring in the remote service and dvbRepo from
 * the Koin scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.IxdaDorItemRepoImpl
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

internal object IxdaDorItemRepoFactory : (Scope, DefinitionParameters) -> IxdaDorItemRepo {

    override fun invoke(scope: Scope, params: DefinitionParameters): IxdaDorItemRepo {
        // Named arguments keep the wiring correct even if the constructor's parameter order
        // changes.
        return IxdaDorItemRepoImpl(
            ixdaDorRemoteService = scope.get(),
            dvbRepo = scope.get()
        )
    }
}
