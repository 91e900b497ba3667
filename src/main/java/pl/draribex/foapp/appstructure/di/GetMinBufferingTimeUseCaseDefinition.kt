/*
 * Koin definition that builds a fresh GetMinBufferingTimeUseCase on each call from two scope
 * lookups, IxdaDorRepo and DevLogger.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.analytics.player.GetMinBufferingTimeUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

internal object GetMinBufferingTimeUseCaseDefinition : Function2<Scope, DefinitionParameters, GetMinBufferingTimeUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetMinBufferingTimeUseCase {
        // Arguments are evaluated left to right, so a missing IxdaDorRepo fails before DevLogger
        // is looked up.
        return GetMinBufferingTimeUseCase(
            scope.get<IxdaDorRepo>(),
            scope.get<DevLogger>()
        )
    }
}
