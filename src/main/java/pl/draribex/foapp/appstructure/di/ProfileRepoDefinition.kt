/*
 * Koin definition binding ProfileRepo to ProfileRepoImpl, built from the current-profile DAO, the
 * database and the remote service.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.ProfileRepoImpl
import pl.draribex.foapp.domain.repo.ProfileRepo

internal object ProfileRepoDefinition : (Scope, DefinitionParameters) -> ProfileRepo {
    /**
     * Every argument is pulled from the scope by its declared type, and the definition parameters
     * are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileRepo =
        ProfileRepoImpl(
            currentProfileDao = scope.get(),
            ixdaDorDatabase = scope.get(),
            ixdaDorRemoteService = scope.get()
        )
}
