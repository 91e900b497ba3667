/*
 * A Koin factory for GetGemiusInfoUseCase that resolves two dependencies from the scope and
 * ignores definition parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.analytics.gemius.GetGemiusInfoUseCase

internal object GetGemiusInfoUseCaseDefinition : Function2<Scope, DefinitionParameters, GetGemiusInfoUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetGemiusInfoUseCase {
        // Kotlin infers each get's type from the constructor signature.
        return GetGemiusInfoUseCase(scope.get(), scope.get())
    }
}
