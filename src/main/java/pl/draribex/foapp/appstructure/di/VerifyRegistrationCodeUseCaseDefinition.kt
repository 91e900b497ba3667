/*
 * Koin definition that builds a new VerifyRegistrationCodeUseCase per call, resolving another use
 * case rather than a repository.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.VerifyRegistrationCodeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase

internal object VerifyRegistrationCodeUseCaseDefinition : Function2<Scope, DefinitionParameters, VerifyRegistrationCodeUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): VerifyRegistrationCodeUseCase {
        // LoginUserUsingStandardMethodUseCase must have a definition reachable from this scope, or
        // get fails before construction.
        return VerifyRegistrationCodeUseCase(
            scope.get<LoginUserUsingStandardMethodUseCase>()
        )
    }
}
