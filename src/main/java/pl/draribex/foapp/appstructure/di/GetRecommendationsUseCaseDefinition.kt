package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetRecommendationsUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Needs only IxdaDorItemRepo. Resolution throws if that repo has no Koin binding.
 */
internal object GetRecommendationsUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetRecommendationsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetRecommendationsUseCase(
            scope.get<IxdaDorItemRepo>(),
        )
}
