/*
 * Hands a push token string to the analytics repository's updatePushToken and returns its
 * Completable.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class UpdatePushTokenUseCase(private val analyticsRepo: AnalyticsRepo) {

    operator fun invoke(token: String): Completable =
        analyticsRepo.updatePushToken(token)
}
