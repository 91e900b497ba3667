/*
 * A Koin definition that produces a GetClipsUseCase and does not read the caller-supplied
 * parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.product.clip.GetClipsUseCase

internal object GetClipsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetClipsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetClipsUseCase {
        // The one dependency comes from the scope, with its type taken from the constructor
        // parameter.
        return GetClipsUseCase(scope.get())
    }
}
