/*
 * Koin definition that builds GetLogoutPermissionUseCase from the AppConfigRepo in the calling
 * scope, the same repo type the login and exit permission definitions use.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.appconfig.GetLogoutPermissionUseCase
import pl.draribex.foapp.domain.repo.AppConfigRepo

internal object GetLogoutPermissionUseCaseDefinition : Function2<Scope, DefinitionParameters, GetLogoutPermissionUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters)= GetLogoutPermissionUseCase(scope.get<AppConfigRepo>())
}
