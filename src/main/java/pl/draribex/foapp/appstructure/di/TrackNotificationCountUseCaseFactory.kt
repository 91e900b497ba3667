/*
 * Builds TrackNotificationCountUseCase for Koin from a build flag and two scope lookups.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.notification.TrackNotificationCountUseCase
import pl.prilatro.redcdn.portal.BuildConfig

internal object TrackNotificationCountUseCaseFactory :
  (Scope, DefinitionParameters) -> TrackNotificationCountUseCase {
  /**
   * IS_LAUNCHER comes from BuildConfig at compile time, so the first argument is fixed for each
   * build variant.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) =
    TrackNotificationCountUseCase(
      BuildConfig.IS_LAUNCHER,
      scope.get(),
      scope.get()
    )
}
