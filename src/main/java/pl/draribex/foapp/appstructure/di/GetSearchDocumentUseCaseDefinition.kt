/*
 * A Koin definition that constructs a GetSearchDocumentUseCase from two dependencies resolved from
 * the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchDocumentUseCase

internal object GetSearchDocumentUseCaseDefinition : Function2<Scope, DefinitionParameters, GetSearchDocumentUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSearchDocumentUseCase {
        // Neither argument uses the definition parameters, and both come from the scope by
        // inferred type.
        return GetSearchDocumentUseCase(scope.get(), scope.get())
    }
}
