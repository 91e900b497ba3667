package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.SearchRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.SearchRepo

/**
 * Built from the remote service alone; creation needs no database, DAO or profile definition.
 */
internal object SearchRepoDefinition : Function2<Scope, DefinitionParameters, SearchRepo> {
  override fun invoke(
    p1: Scope,
    p2: DefinitionParameters,
  ): SearchRepo =
    SearchRepoImpl(
      ixdaDorRemoteService = p1.get<IxdaDorRemoteService>(),
    )
}
