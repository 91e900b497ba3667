/*
 * Koin definition binding MainMenuRepo to MainMenuRepoImpl, built from a context, the remote
 * service and the profile and style repositories.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.mainmenu.MainMenuRepoImpl
import pl.draribex.foapp.domain.repo.MainMenuRepo

internal object MainMenuRepoDefinition : (Scope, DefinitionParameters) -> MainMenuRepo {
    /**
     * All four arguments come from the scope by inferred parameter type; the trailing comma after
     * styleRepo has no effect.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainMenuRepo =
        MainMenuRepoImpl(
            ctx = scope.get(),
            ixdaDorRemoteService = scope.get(),
            profileRepo = scope.get(),
            styleRepo = scope.get(),
        )
}
