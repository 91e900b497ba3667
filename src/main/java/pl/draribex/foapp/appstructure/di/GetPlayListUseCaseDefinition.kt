/*
 * Tells Koin how to build a GetPlayListUseCase from a PlaybackRepo rather than from IxdaDorRepo.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayListUseCase
import pl.draribex.foapp.domain.repo.PlaybackRepo

internal object GetPlayListUseCaseDefinition : Function2<Scope, DefinitionParameters, GetPlayListUseCase> {
  override fun invoke(scope: Scope, it: DefinitionParameters): GetPlayListUseCase {
    // A PlaybackRepo binding must be visible from the calling scope for this lookup to succeed.
    return GetPlayListUseCase(scope.get<PlaybackRepo>())
  }
}
