/*
 * Creates GetSubscriberDetailUseCase as a Koin definition function; scope.get() infers the
 * dependency type from the constructor, and resolution fails if that type is not registered.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase

internal object GetSubscriberDetailUseCaseFactory :
    (Scope, DefinitionParameters) -> GetSubscriberDetailUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        GetSubscriberDetailUseCase(scope.get())
}
