/*
 * Exposes the legacy watched manager to Koin as LegacyWatchedRepo instead of constructing a new
 * implementation.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.LegacyWatchedRepo
import pl.prilatro.redcdn.portal.utils.LegacySingletonsSupplier

internal object WatchedRepoFactory : (Scope, DefinitionParameters) -> LegacyWatchedRepo {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): LegacyWatchedRepo {
        // The supplier gets one dependency, resolved from the scope by its parameter type.
        return LegacySingletonsSupplier.getWatchedManager(scope.get())
    }
}
