/*
 * Koin definition for TrackProductByCategoryIdUseCase, combining a CategoryRepo and a SectionRepo
 * taken from the calling scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TrackProductByCategoryIdUseCase
import pl.draribex.foapp.domain.repo.CategoryRepo
import pl.draribex.foapp.domain.repo.SectionRepo

internal object TrackProductByCategoryIdUseCaseDefinition :
    Function2<Scope, DefinitionParameters, TrackProductByCategoryIdUseCase> {
    /**
     * CategoryRepo resolves before SectionRepo; if it is missing, Koin throws before SectionRepo
     * is requested.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TrackProductByCategoryIdUseCase(
        scope.get<CategoryRepo>(),
        scope.get<SectionRepo>(),
    )
}
