/*
 * Supplies the Koin definition that builds the connectivity repository as an observer bound to the
 * Application and a DevLogger.
 */
package pl.draribex.foapp.appstructure.di

import android.app.Application
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.device.NetworkConnectivityObserver
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo

internal object NetworkConnectivityRepoDefinition : Function2<Scope, DefinitionParameters, NetworkConnectivityRepo> {
  /**
   * Needs Application itself, not only Context, to be bound in the scope; if it is absent, this
   * single fails on first lookup.
   */
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): NetworkConnectivityRepo =
    NetworkConnectivityObserver(
      application = scope.get<Application>(),
      logger = scope.get<DevLogger>(),
    )
}
