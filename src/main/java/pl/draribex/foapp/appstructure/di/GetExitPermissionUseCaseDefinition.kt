/*
 * Koin definition that builds GetExitPermissionUseCase around the AppConfigRepo found in the
 * calling scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.appconfig.GetExitPermissionUseCase
import pl.draribex.foapp.domain.repo.AppConfigRepo

internal object GetExitPermissionUseCaseDefinition : Function2<Scope, DefinitionParameters, GetExitPermissionUseCase>{
    /**
     * The parameters argument is ignored, so values passed at lookup never reach the use case.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetExitPermissionUseCase(
            scope.get<AppConfigRepo>(),
        )
}
