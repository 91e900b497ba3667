/*
 * Supplies a Koin definition for GetDayListUseCase, which takes no dependencies, so it resolves
 * without any other binding.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.GetDayListUseCase

internal object GetDayListUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetDayListUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetDayListUseCase()
}
