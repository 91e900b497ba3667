/*
 * Builds a PlaybackViewModel for Koin, taking all six constructor arguments, freewheelClient and
 * legacyWatchedRepo among them, from the scope by parameter type; definition parameters are
 * ignored.
 */
package pl.draribex.foapp.view.mobile.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel

internal object PlaybackViewModelDefinition : Function2<Scope, DefinitionParameters, PlaybackViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PlaybackViewModel(
        app = scope.get(),
        freewheelClient = scope.get(),
        legacyWatchedRepo = scope.get(),
        getIxdaDorItemByIdAndType = scope.get(),
        getPlaybackStartTime = scope.get(),
        getIxdaDorItemById = scope.get()
    )
}
