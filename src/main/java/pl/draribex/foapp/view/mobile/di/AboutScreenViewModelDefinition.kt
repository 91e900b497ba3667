/*
 * Supplies Koin with a recipe for AboutScreenViewModel, filling each constructor argument by
 * resolving its declared type from the current scope.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.definition.Definition
import pl.draribex.foapp.view.mobile.gui.screen.about.AboutScreenViewModel

internal val AboutScreenViewModelDefinition: Definition<AboutScreenViewModel> = {
    AboutScreenViewModel(
        app = get(),
        getAbout = get(),
        reportShowAppViewUseCase = get(),
    )
}
