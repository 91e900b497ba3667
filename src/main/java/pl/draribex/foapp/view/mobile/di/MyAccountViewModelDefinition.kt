/*
 * Builds a MyAccountViewModel for Koin: the app and two use cases are resolved from the scope by
 * the types of their constructor parameters, and definition parameters go unused.
 */
package pl.draribex.foapp.view.mobile.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.screen.myaccount.viewmodel.MyAccountViewModel

internal object MyAccountViewModelDefinition :
    Function2<Scope, DefinitionParameters, MyAccountViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = MyAccountViewModel(
        app = scope.get(),
        updateSubscriberDetailUseCase = scope.get(),
        getMyAccountRedirectUriUseCase = scope.get()
    )
}
