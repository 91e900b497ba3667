/*
 * Registers with Koin how to build TrackMissingAgreementsChangeUseCase on top of another use case,
 * TrackSubscriberDetailUseCase, rather than on a repository.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.agreement.TrackMissingAgreementsChangeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase

internal object TrackMissingAgreementsChangeUseCaseDefinition : Function2<Scope, DefinitionParameters,
    TrackMissingAgreementsChangeUseCase> {
  override fun invoke(scope: Scope, it: DefinitionParameters): TrackMissingAgreementsChangeUseCase {
    // Resolving the nested use case runs its own definition, so that definition's dependencies
    // must also be reachable from this scope.
    return TrackMissingAgreementsChangeUseCase(scope.get<TrackSubscriberDetailUseCase>())
  }
}
