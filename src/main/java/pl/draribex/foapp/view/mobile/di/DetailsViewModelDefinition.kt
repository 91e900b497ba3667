/*
 * Builds a DetailsViewModel for Koin by resolving all fifteen constructor arguments from the scope
 * and ignoring the definition parameters.
 */
package pl.draribex.foapp.view.mobile.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel

internal object DetailsViewModelDefinition : Function2<Scope, DefinitionParameters, DetailsViewModel> {
    /**
     * Each scope.get() infers the type to look up from the named parameter it fills, so two
     * parameters of one type are both resolved by that same type; the arguments are passed by
     * name, so their order here does not matter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DetailsViewModel(
        app = scope.get(),
        getItem = scope.get(),
        getSerialSeasons = scope.get(),
        getSeasonEpisodes = scope.get(),
        getClips = scope.get(),
        getRecommendations = scope.get(),
        trackSignInStatus = scope.get(),
        addToFavourites = scope.get(),
        getDetailScreenBannerAdConfig = scope.get(),
        // AddFavoriteUseCase is resolved a second time for this slot
        addToFavouritesUseCase = scope.get(),
        removeFromFavouritesUseCase = scope.get(),
        isInFavouritesUseCase = scope.get(),
        trackRatingVisibilityUseCase = scope.get(),
        addToFavouritesEventUseCase = scope.get(),
        reportShowAppView = scope.get()
    )
}
