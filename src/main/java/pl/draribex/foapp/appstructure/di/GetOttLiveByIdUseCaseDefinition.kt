package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.live.GetOttLiveByIdUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Needs only IxdaDorItemRepo. Resolution throws if that repo has no Koin binding.
 */
internal object GetOttLiveByIdUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetOttLiveByIdUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetOttLiveByIdUseCase(
            scope.get<IxdaDorItemRepo>(),
        )
}
