/*
 * Creates SendProductRatingUseCase for Koin on top of the BookmarkRepo resolved from the
 * requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.SendProductRatingUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

internal object SendProductRatingUseCaseProvider : (Scope, DefinitionParameters) -> SendProductRatingUseCase {
    /**
     * Parameters are ignored. BookmarkRepo is the only dependency, and scope.get throws if none is
     * defined.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SendProductRatingUseCase = SendProductRatingUseCase(
        scope.get<BookmarkRepo>()
    )
}
