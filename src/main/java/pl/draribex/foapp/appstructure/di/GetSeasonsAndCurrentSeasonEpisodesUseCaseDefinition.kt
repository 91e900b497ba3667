/*
 * Builds GetSeasonsAndCurrentSeasonEpisodesUseCase for Koin by combining two other use cases
 * instead of taking a repository, so GetSerialSeasonsUseCase and GetSeasonEpisodesUseCase each
 * need their own definition.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonsAndCurrentSeasonEpisodesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase

internal object GetSeasonsAndCurrentSeasonEpisodesUseCaseDefinition : Function2<Scope, DefinitionParameters,
    GetSeasonsAndCurrentSeasonEpisodesUseCase> {
  override fun invoke(scope: Scope, it: DefinitionParameters): GetSeasonsAndCurrentSeasonEpisodesUseCase {
    // The arguments are evaluated in order, seasons use case first and episodes second, and each
    // one goes through its own Koin definition.
    return GetSeasonsAndCurrentSeasonEpisodesUseCase(
        scope.get<GetSerialSeasonsUseCase>(),
        scope.get<GetSeasonEpisodesUseCase>(),
    )
  }
}
