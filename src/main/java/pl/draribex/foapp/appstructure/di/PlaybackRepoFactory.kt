/*
 * Builds PlaybackRepo for Koin as PlaybackRepoImpl, combining the remote service with the iPresso
 * contact DAO.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.PlaybackRepoImpl
import pl.draribex.foapp.domain.repo.PlaybackRepo

internal object PlaybackRepoFactory : (Scope, DefinitionParameters) -> PlaybackRepo {

    override fun invoke(scope: Scope, params: DefinitionParameters): PlaybackRepo {
        // Both dependencies are resolved from the scope at the moment this definition is
        // requested.
        return PlaybackRepoImpl(
            ixdaDorRemoteService = scope.get(),
            iPressoContactDao = scope.get()
        )
    }
}
