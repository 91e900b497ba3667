/*
 * Creates a GetAllSearchItemsUseCase for Koin and pulls both constructor dependencies from the
 * scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.search.GetAllSearchItemsUseCase

internal object GetAllSearchItemsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetAllSearchItemsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAllSearchItemsUseCase {
        // Each get infers the type it requests from the constructor parameter it fills.
        return GetAllSearchItemsUseCase(scope.get(), scope.get())
    }
}
