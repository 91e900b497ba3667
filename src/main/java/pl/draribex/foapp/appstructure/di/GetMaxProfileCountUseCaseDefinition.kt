/*
 * Creates a GetMaxProfileCountUseCase for Koin, fetching its sole dependency from the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.profile.GetMaxProfileCountUseCase

internal object GetMaxProfileCountUseCaseDefinition : Function2<Scope, DefinitionParameters, GetMaxProfileCountUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMaxProfileCountUseCase {
        // The parameters are unused, and whether the result is shared depends on how this
        // definition is registered.
        return GetMaxProfileCountUseCase(scope.get())
    }
}
