package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Koin definition for GetIxdaDorItemByIdUseCase, built from the IxdaDorItemRepo in the
 * requesting scope.
 */
internal object GetIxdaDorItemByIdUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetIxdaDorItemByIdUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetIxdaDorItemByIdUseCase(
        scope.get<IxdaDorItemRepo>(),
    )
}
