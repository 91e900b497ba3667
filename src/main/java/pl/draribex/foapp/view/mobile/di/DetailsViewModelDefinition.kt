package pl.draribex.foapp.view.mobile.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel

internal object DetailsViewModelDefinition : Function2<Scope, DefinitionParameters, DetailsViewModel> {
    /**
     * Both favourite slots are resolved by their declared parameter types. If those types match,
     * the binding decides whether they get one shared instance or two separate ones. Every other
     * argument is also resolved from the scope by type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DetailsViewModel(
        application = scope.get(),
        getIxdaDorItemByIdUseCase = scope.get(),
        getSerialSeasonsUseCase = scope.get(),
        getSeasonEpisodesUseCase = scope.get(),
        getClipsUseCase = scope.get(),
        getRecommendationsUseCase = scope.get(),
        trackSignInStatusUseCase = scope.get(),
        addFavoriteUseCase = scope.get(),
        getDetailScreenBannerAdConfigUseCase = scope.get(),
        // AddFavoriteUseCase is resolved a second time for this slot
        addFavoriteUseCase2 = scope.get(),
        deleteFavoriteUseCase = scope.get(),
        trackIsInFavoriteUseCase = scope.get(),
        trackRatingVisibilityUseCase = scope.get(),
        addToFavouritesEventUseCase = scope.get(),
        reportShowAppViewUseCase = scope.get()
    )
}
