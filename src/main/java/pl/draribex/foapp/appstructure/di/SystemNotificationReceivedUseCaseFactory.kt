/*
 * Creates SystemNotificationReceivedUseCase as a Koin definition, resolving its sole dependency
 * from the scope; definition parameters passed at lookup are ignored.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.notification.SystemNotificationReceivedUseCase

internal object SystemNotificationReceivedUseCaseFactory : (Scope, DefinitionParameters) -> SystemNotificationReceivedUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        SystemNotificationReceivedUseCase(scope.get())
}
