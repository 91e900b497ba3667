/*
 * Provides SystemNotificationRepo as SystemNotificationRepoImpl, built with a context taken from
 * the Koin scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.system.SystemNotificationRepoImpl
import pl.draribex.foapp.domain.repo.SystemNotificationRepo

internal object SystemNotificationRepoFactory : (Scope, DefinitionParameters) -> SystemNotificationRepo {
    override fun invoke(scope: Scope, params: DefinitionParameters): SystemNotificationRepo {
        // Plain get() is used here, not androidApplication(), so a Context definition must be
        // registered in Koin.
        return SystemNotificationRepoImpl(
            context = scope.get()
        )
    }
}
