/*
 * Tells Koin how to assemble SectionScreenViewModel. Invoke resolves the Application and five use
 * cases from the caller's scope, covering section lookup, alphabet and starts-with item queries,
 * and continue-watching and favorite tracking.
 */
package pl.draribex.foapp.view.mobile.di

import android.app.Application
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetAlphabetForVodsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemsByStartsWithUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionByLabelUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TrackBookmarksForContinueWatchingUseCase
import pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenViewModel

internal object SectionScreenViewModelDefinition : (Scope, DefinitionParameters) -> SectionScreenViewModel {
    /**
     * Dependencies are fetched by type in constructor order. Adding a constructor parameter
     * therefore means adding a matching scope.get here and a registration the scope can resolve.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SectionScreenViewModel =
        SectionScreenViewModel(
            scope.get<Application>(),
            scope.get<GetSectionByLabelUseCase>(),
            scope.get<GetAlphabetForVodsUseCase>(),
            scope.get<GetIxdaDorItemsByStartsWithUseCase>(),
            scope.get<TrackBookmarksForContinueWatchingUseCase>(),
            scope.get<TrackFavoriteUseCase>()
        )
}
