package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingExternalTokenMethodUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Shares IxdaDorRepo with the standard login definition, so both login paths see the same
 * registered repo.
 */
internal object LoginUserUsingExternalTokenMethodUseCaseDefinition :  Function2<Scope, DefinitionParameters, LoginUserUsingExternalTokenMethodUseCase>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LoginUserUsingExternalTokenMethodUseCase(scope.get<IxdaDorRepo>())

}
