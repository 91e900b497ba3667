/*
 * Koin definition that builds GetLoginPermissionUseCase from the scope's AppConfigRepo.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.appconfig.GetLoginPermissionUseCase
import pl.draribex.foapp.domain.repo.AppConfigRepo

/**
 * Function2<Scope, DefinitionParameters, T> matches Koin's definition type, so this object can
 * stand in for a definition lambda.
 */
internal object GetLoginPermissionUseCaseDefinition : Function2<Scope, DefinitionParameters, GetLoginPermissionUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetLoginPermissionUseCase(scope.get<AppConfigRepo>())
}
