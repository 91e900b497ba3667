package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemsByStartsWithUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Koin definition lambda; its Scope and DefinitionParameters signature matches what Koin passes
 * when resolving.
 */
internal object GetIxdaDorItemsByStartsWithUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetIxdaDorItemsByStartsWithUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : GetIxdaDorItemsByStartsWithUseCase {
        // Resolution fails if no IxdaDorItemRepo is registered in this scope or its parents.
        return GetIxdaDorItemsByStartsWithUseCase(scope.get<IxdaDorItemRepo>())
    }
}
