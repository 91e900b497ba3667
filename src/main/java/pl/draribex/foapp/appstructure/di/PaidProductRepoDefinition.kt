package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.PaidProductRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.PaidProductRepo

/**
 * IxdaDorRepo resolves this single too, so it may first be created while IxdaDorRepo is being
 * built.
 */
internal object PaidProductRepoDefinition : Function2<Scope, DefinitionParameters, PaidProductRepo> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): PaidProductRepo =
    PaidProductRepoImpl(
      ixdaDorRemoteService = scope.get<IxdaDorRemoteService>(),
    )
}
