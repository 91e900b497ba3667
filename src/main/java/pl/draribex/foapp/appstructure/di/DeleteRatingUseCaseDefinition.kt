/*
 * Supplies Koin with a DeleteRatingUseCase built from one dependency resolved from the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.DeleteRatingUseCase

internal object DeleteRatingUseCaseDefinition : Function2<Scope, DefinitionParameters, DeleteRatingUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteRatingUseCase {
        // Koin throws here if no definition matches the constructor parameter's inferred type.
        return DeleteRatingUseCase(scope.get())
    }
}
