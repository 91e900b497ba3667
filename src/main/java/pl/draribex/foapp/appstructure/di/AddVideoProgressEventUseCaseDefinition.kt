/*
 * Koin definition that constructs a new AddVideoProgressEventUseCase on every call, wired to the
 * AnalyticsRepo that the given scope resolves.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.player.AddVideoProgressEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object AddVideoProgressEventUseCaseDefinition : Function2<Scope, DefinitionParameters, AddVideoProgressEventUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AddVideoProgressEventUseCase {
        // AnalyticsRepo must be bound in this scope, or Koin's get fails.
        return AddVideoProgressEventUseCase(
            scope.get<AnalyticsRepo>()
        )
    }
}
