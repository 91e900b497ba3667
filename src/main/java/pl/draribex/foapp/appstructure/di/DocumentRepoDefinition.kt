/*
 * Supplies the Koin definition that builds the document repository on top of the remote service
 * alone.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.DocumentRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.DocumentRepo

internal object DocumentRepoDefinition : Function2<Scope, DefinitionParameters, DocumentRepo> {
  /**
   * Builds a new DocumentRepoImpl on each call, but repoModule registers it as single, so it runs
   * once per container.
   */
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): DocumentRepo =
    DocumentRepoImpl(
      ixdaDorRemoteService = scope.get<IxdaDorRemoteService>(),
    )
}
