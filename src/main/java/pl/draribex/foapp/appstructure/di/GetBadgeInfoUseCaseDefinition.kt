package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetBadgeInfoUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds GetBadgeInfoUseCase from IxdaDorRepo; Koin throws if that repo is unregistered.
 */
internal object GetBadgeInfoUseCaseDefinition : Function2<Scope, DefinitionParameters, GetBadgeInfoUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetBadgeInfoUseCase(
        scope.get<IxdaDorRepo>(),
    )
}
