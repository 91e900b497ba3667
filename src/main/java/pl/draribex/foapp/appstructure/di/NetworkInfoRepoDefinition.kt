/*
 * Supplies the Koin definition that builds the network-info repository from a Context.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.device.NetworkInfoProvider
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo

internal object NetworkInfoRepoDefinition : Function2<Scope, DefinitionParameters, NetworkInfoRepo> {
  /**
   * Resolves the Context binding, whereas the connectivity definition resolves Application, so the
   * scope must bind both types.
   */
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): NetworkInfoRepo =
    NetworkInfoProvider(
      ctx = scope.get<Context>(),
    )
}
