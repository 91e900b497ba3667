/*
 * Provides NotificationRepo as NotificationDBRepoImpl, resolving its db handle from the Koin
 * scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.NotificationDBRepoImpl
import pl.draribex.foapp.domain.repo.NotificationRepo

internal object NotificationRepoFactory : (Scope, DefinitionParameters) -> NotificationRepo {
    override fun invoke(scope: Scope, params: DefinitionParameters): NotificationRepo {
        // Only db is injected, and its concrete type comes from the constructor signature.
        return NotificationDBRepoImpl(
            db = scope.get()
        )
    }
}
