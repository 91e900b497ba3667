package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.UpdateSubscriberDetailUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Resolves IxdaDorRepo from the scope. Any parameters passed at injection time are dropped here.
 */
internal object UpdateSubscriberDetailUseCaseFactory : Function2<Scope, DefinitionParameters, UpdateSubscriberDetailUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateSubscriberDetailUseCase = UpdateSubscriberDetailUseCase(
        scope.get<IxdaDorRepo>()
    )
}
