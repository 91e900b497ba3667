/*
 * Supplies the Koin definition that builds the search repository on top of the remote service
 * alone.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.SearchRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.SearchRepo

internal object SearchRepoDefinition : Function2<Scope, DefinitionParameters, SearchRepo> {
  /**
   * Builds a new SearchRepoImpl on each call, but repoModule registers it as single, so it runs
   * once per container.
   */
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): SearchRepo =
    SearchRepoImpl(
      ixdaDorRemoteService = scope.get<IxdaDorRemoteService>(),
    )
}
