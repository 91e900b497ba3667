/*
 * Supplies the Koin definition that builds the catalog repository on top of the remote service
 * alone.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.CatalogRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.CatalogRepo

internal object CatalogRepoDefinition : Function2<Scope, DefinitionParameters, CatalogRepo> {
  /**
   * Builds a new CatalogRepoImpl on each call, but repoModule registers it as single, so it runs
   * once per container.
   */
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): CatalogRepo =
    CatalogRepoImpl(
      ixdaDorRemoteService = scope.get<IxdaDorRemoteService>(),
    )
}
