/*
 * Gives Koin a factory for CatalogScreenViewModel. Calling it resolves the Application and three
 * use cases (catalog, sub-category and VOD lookups) from the given scope, then constructs the view
 * model.
 */
package pl.draribex.foapp.view.mobile.di

import android.app.Application
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetSubCategoriesByLabelUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetVodsByCategoryUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetCatalogByLabelUseCase
import pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenViewModel

internal object CatalogScreenViewModelDefinition : (Scope, DefinitionParameters) -> CatalogScreenViewModel {
    /**
     * Each scope.get resolves by type. If any of the four lookups throws, it does so before the
     * constructor runs, so no view model is created.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CatalogScreenViewModel =
        CatalogScreenViewModel(
            scope.get<Application>(),
            scope.get<GetCatalogByLabelUseCase>(),
            scope.get<GetSubCategoriesByLabelUseCase>(),
            scope.get<GetVodsByCategoryUseCase>()
        )
}
