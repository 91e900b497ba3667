/*
 * Gives Koin a factory that builds LoginScreenViewModel from the scope's Application and its
 * standard-method login use case.
 */
package pl.draribex.foapp.view.mobile.di

import android.app.Application
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase
import pl.draribex.foapp.view.mobile.gui.screen.login.LoginScreenViewModel

internal object LoginScreenViewModelDefinition : (Scope, DefinitionParameters) -> LoginScreenViewModel {
    /**
     * Arguments resolve left to right, Application first, matching the constructor's positional
     * order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginScreenViewModel = LoginScreenViewModel(
        scope.get<Application>(),
        scope.get<LoginUserUsingStandardMethodUseCase>()
    )
}
