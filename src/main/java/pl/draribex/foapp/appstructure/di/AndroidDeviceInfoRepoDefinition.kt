/*
 * Supplies the Koin definition that builds the device-info repository from the Application and a
 * build-time flag.
 */
package pl.draribex.foapp.appstructure.di

import android.app.Application
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.device.AndroidDeviceInfoProvider
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.prilatro.redcdn.portal.BuildConfig

internal object AndroidDeviceInfoRepoDefinition : Function2<Scope, DefinitionParameters, AndroidDeviceInfoRepo> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): AndroidDeviceInfoRepo {
    // IS_STB is a BuildConfig constant, so it is fixed per build variant and is not read at
    // runtime.
    return AndroidDeviceInfoProvider(
      application = scope.get<Application>(),
      isStb = BuildConfig.IS_STB,
    )
  }
}
