/*
 * Builds a ChangeSelectedProfileUseCase for Koin from dependencies already registered in the given
 * scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.profile.ChangeSelectedProfileUseCase

internal object ChangeSelectedProfileUseCaseDefinition : Function2<Scope, DefinitionParameters, ChangeSelectedProfileUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChangeSelectedProfileUseCase {
        // Each of the four gets resolves the type of the constructor parameter it fills, and the
        // definition parameters go unused.
        return ChangeSelectedProfileUseCase(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
