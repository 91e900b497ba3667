package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.RegisterUserUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Constructs RegisterUserUseCase from the scope's IxdaDorRepo, and a missing binding makes this
 * call fail inside Koin.
 */
internal object RegisterUserUseCaseDefinition : Function2<Scope, DefinitionParameters, RegisterUserUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RegisterUserUseCase {
        return RegisterUserUseCase(
            scope.get<IxdaDorRepo>()
        )
    }
}
