/*
 * Sends video metadata to the analytics repository as an add-to-favourites event; the instance is
 * called like a function and returns the repository's Completable.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable

import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddToFavouritesEventUseCase(private val analyticsRepo: AnalyticsRepo) {

    operator fun invoke(videoData: VideoMetaData): Completable =
        analyticsRepo.addToFavourites(videoData)
}
