/*
 * Loads the search document and keeps only the section list that fits the current mode. Kids
 * sections are returned in kids mode, and adult sections otherwise.
 */
package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.Single

import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.model.search.SearchDocument
import pl.draribex.foapp.domain.model.search.SearchSectionItem
import pl.draribex.foapp.domain.repo.SearchRepo

class GetSearchDocumentUseCase(private val repo: SearchRepo,
                               private val isKidsModeUseCase: CheckIsKidsModeUseCase) {

    /**
     * The document is fetched only after the kids-mode Single succeeds, and the flag picks the
     * list after loading.
     */
    operator fun invoke(): Single<List<SearchSectionItem>> =
            isKidsModeUseCase()
                    .flatMap { isKids ->
                        repo.getSearchDocument()
                                .map { it.map(isKids) }
                    }

    /**
     * True selects kidsItems and false selects adultItems, so only one of the two lists is ever
     * returned.
     */
    private fun SearchDocument.map(isKids: Boolean) = if (isKids) kidsItems else adultItems
}
