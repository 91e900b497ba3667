/*
 * Creates GetProductRatingByIdUseCase for Koin on top of the BookmarkRepo resolved from the
 * requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.GetProductRatingByIdUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

internal object GetProductRatingByIdUseCaseProvider : (Scope, DefinitionParameters) -> GetProductRatingByIdUseCase {
    /**
     * Parameters are ignored. Each call constructs a new instance, and scope.get throws if there
     * is no BookmarkRepo.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetProductRatingByIdUseCase = GetProductRatingByIdUseCase(
        scope.get<BookmarkRepo>()
    )
}
