/*
 * Provides Koin with a factory for RatingViewModel, wiring in the Application and the three rating
 * use cases that fetch, send and delete a product rating.
 */
package pl.draribex.foapp.view.mobile.di

import android.app.Application
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.DeleteRatingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.GetProductRatingByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.SendProductRatingUseCase
import pl.draribex.foapp.view.mobile.gui.dialog.rating.RatingViewModel

internal object RatingViewModelDefinition : (Scope, DefinitionParameters) -> RatingViewModel {
    /**
     * Each invoke constructs a new RatingViewModel, with its dependencies resolved from the scope
     * it receives.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RatingViewModel =
        RatingViewModel(
            scope.get<Application>(),
            scope.get<GetProductRatingByIdUseCase>(),
            scope.get<SendProductRatingUseCase>(),
            scope.get<DeleteRatingUseCase>()
        )
}
