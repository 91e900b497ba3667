/*
 * Koin definition binding PaymentsRepo to PaymentsRepoImpl, built from the remote service and the
 * paid-product repository.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.PaymentsRepoImpl
import pl.draribex.foapp.domain.repo.PaymentsRepo

internal object PaymentsRepoDefinition : (Scope, DefinitionParameters) -> PaymentsRepo {
    /**
     * Both arguments resolve by inferred type, so each must be registered before PaymentsRepo is
     * requested.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentsRepo =
        PaymentsRepoImpl(
            ixdaDorRemoteService = scope.get(),
            paidProductRepo = scope.get()
        )
}
