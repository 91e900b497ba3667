/*
 * Builds a SettingsScreenViewModel for Koin by resolving its six arguments (the app, settings and
 * language use cases and a view-report use case) from the scope; definition parameters are
 * ignored.
 */
package pl.draribex.foapp.view.mobile.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel

internal object SettingsScreenViewModelDefinition :
    Function2<Scope, DefinitionParameters, SettingsScreenViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SettingsScreenViewModel(
        app = scope.get(),
        getSettingsItems = scope.get(),
        trackCurrentLanguage = scope.get(),
        setLanguage = scope.get(),
        getLanguages = scope.get(),
        reportShowAppView = scope.get()
    )
}
