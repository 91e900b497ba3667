package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.agreement.GetAgreementsUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Each invocation builds a fresh GetAgreementsUseCase, and Koin resolution fails when no
 * IxdaDorRepo is registered for this scope.
 */
internal object GetAgreementsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetAgreementsUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetAgreementsUseCase {
        return GetAgreementsUseCase(
            scope.get<IxdaDorRepo>()
        )
    }
}
