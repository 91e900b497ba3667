/*
 * Creates a GetPlayerConfigUseCase, resolving all three of its constructor dependencies from one
 * Koin scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayerConfigUseCase

object GetPlayerConfigUseCaseFactory : (Scope, DefinitionParameters) -> GetPlayerConfigUseCase {

    /**
     * Each get() is typed by its constructor position, so reordering those parameters changes what
     * gets injected.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = with(scope) {
        GetPlayerConfigUseCase(
            get(),
            get(),
            get()
        )
    }
}
