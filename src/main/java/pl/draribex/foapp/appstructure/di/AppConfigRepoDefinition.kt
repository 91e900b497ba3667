package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.appconfig.AppConfigRepoImpl
import pl.draribex.foapp.domain.repo.AppConfigRepo

/**
 * Takes no dependencies, so creating it never resolves anything from scope.
 */
internal object AppConfigRepoDefinition : Function2<Scope, DefinitionParameters, AppConfigRepo> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): AppConfigRepo = AppConfigRepoImpl()
}
