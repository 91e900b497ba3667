/*
 * Supplies TrackSubscriberDetailUseCase to Koin as a definition function, pulling its one
 * constructor dependency from the calling scope and ignoring parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase

internal object TrackSubscriberDetailUseCaseFactory :
    (Scope, DefinitionParameters) -> TrackSubscriberDetailUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        TrackSubscriberDetailUseCase(scope.get())
}
