/*
 * Builds a GetPaymentsUseCase for Koin, fetching its only dependency from the scope; any
 * definition parameters passed in are unused.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetPaymentsUseCase

internal object GetPaymentsUseCaseFactory : (Scope, DefinitionParameters) -> GetPaymentsUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        GetPaymentsUseCase(scope.get())
}
