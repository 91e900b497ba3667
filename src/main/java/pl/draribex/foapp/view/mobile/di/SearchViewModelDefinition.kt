/*
 * Builds SearchViewModel for Koin from three use cases resolved out of the given scope: loading
 * all search items, fetching a search document and reporting an app view.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetAllSearchItemsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchDocumentUseCase
import pl.draribex.foapp.view.mobile.gui.screen.search.SearchViewModel

internal object SearchViewModelDefinition : (Scope, DefinitionParameters) -> SearchViewModel {
    /**
     * Unlike the other definitions here, no Application is requested, because the call passes only
     * the three use cases.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchViewModel =
        SearchViewModel(
            scope.get<GetAllSearchItemsUseCase>(),
            scope.get<GetSearchDocumentUseCase>(),
            scope.get<ReportShowAppViewUseCase>(),
        )
}
