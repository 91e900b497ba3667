/*
 * Wraps the server-time DAO in ServerTimeRepoImpl and exposes it to Koin as ServerTimeRepo.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.ServerTimeRepoImpl
import pl.draribex.foapp.domain.repo.ServerTimeRepo

internal object ServerTimeRepoFactory : (Scope, DefinitionParameters) -> ServerTimeRepo {
    override fun invoke(scope: Scope, params: DefinitionParameters): ServerTimeRepo {
        // get() infers the DAO type from the constructor parameter.
        return ServerTimeRepoImpl(
            serverTimeDao = scope.get()
        )
    }
}
