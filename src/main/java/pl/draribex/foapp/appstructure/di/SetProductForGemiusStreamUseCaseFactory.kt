/*
 * Builds SetProductForGemiusStreamUseCase for Koin, resolving its one dependency from the scope by
 * the constructor's inferred parameter type.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.player.SetProductForGemiusStreamUseCase

internal object SetProductForGemiusStreamUseCaseFactory :
    (Scope, DefinitionParameters) -> SetProductForGemiusStreamUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        SetProductForGemiusStreamUseCase(scope.get())
}
