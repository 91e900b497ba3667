/*
 * Builds a FavoritesScreenViewModel for Koin from three dependencies resolved from the scope, each
 * chosen by the type of the constructor parameter it fills; definition parameters go unused.
 */
package pl.draribex.foapp.view.mobile.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.screen.favs.FavoritesScreenViewModel

internal object FavoritesScreenViewModelDefinition :
    Function2<Scope, DefinitionParameters, FavoritesScreenViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = FavoritesScreenViewModel(
        app = scope.get(),
        trackFavourites = scope.get(),
        reportShowAppView = scope.get()
    )
}
