/*
 * Builds SubscriberLoginRedirectRepoImpl from the remote service and another repository, both
 * resolved from the Koin scope, and exposes it as SubscriberLoginRedirectRepo.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.SubscriberLoginRedirectRepoImpl
import pl.draribex.foapp.domain.repo.SubscriberLoginRedirectRepo

internal object SubscriberLoginRedirectRepoFactory :
    (Scope, DefinitionParameters) -> SubscriberLoginRedirectRepo {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SubscriberLoginRedirectRepo {
        // Named arguments bind each get() to its parameter's type.
        return SubscriberLoginRedirectRepoImpl(
            ixdaDorRemoteService = scope.get(),
            ixdaDorRepo = scope.get()
        )
    }
}
