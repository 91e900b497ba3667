package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.payments.GetMsisdnCountryPrefixUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Resolves IxdaDorRepo from the scope. Parameters passed at injection never reach this use case.
 */
internal object GetMsisdnCountryPrefixUseCaseFactory : Function2<Scope, DefinitionParameters, GetMsisdnCountryPrefixUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMsisdnCountryPrefixUseCase = GetMsisdnCountryPrefixUseCase(
        scope.get<IxdaDorRepo>()
    )
}
