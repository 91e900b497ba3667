/*
 * Koin definition for VerifyAdultPinUseCase, resolving its IxdaDorRepo by type from the scope in
 * which the definition runs.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.VerifyAdultPinUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds VerifyAdultPinUseCase from IxdaDorRepo; lookup parameters do not affect it.
 */
internal object VerifyAdultPinUseCaseDefinition : Function2<Scope, DefinitionParameters, VerifyAdultPinUseCase> {
    /**
     * Each call constructs a new use case; any caching comes from how the definition is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = VerifyAdultPinUseCase(scope.get<IxdaDorRepo>())
}
