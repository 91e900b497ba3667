package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.GetMinAgeAllowedUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Returns a new GetMinAgeAllowedUseCase per call, wired to whatever IxdaDorRepo the passed scope
 * resolves to.
 */
internal object GetMinAgeAllowedUseCaseDefinition : Function2<Scope, DefinitionParameters, GetMinAgeAllowedUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetMinAgeAllowedUseCase {
        return GetMinAgeAllowedUseCase(
            scope.get<IxdaDorRepo>()
        )
    }
}
