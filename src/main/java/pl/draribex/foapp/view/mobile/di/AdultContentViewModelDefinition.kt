/*
 * Builds AdultContentViewModel for a Koin definition by resolving the Application from the
 * requesting scope and passing it to the constructor.
 */
package pl.draribex.foapp.view.mobile.di

import android.app.Application
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.dialog.adult.AdultContentViewModel

internal object AdultContentViewModelDefinition : (Scope, DefinitionParameters) -> AdultContentViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AdultContentViewModel =
        AdultContentViewModel(
            scope.get<Application>()
        )
}
