/*
 * Passes the previous and current profile to the analytics repository as a change-profile event;
 * invoke is not an operator, so callers must write invoke(...) explicitly.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable

import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class ChangeProfileEventUseCase(private val analyticsRepo: AnalyticsRepo) {

    fun invoke(
        previousProfile: Profile,
        currentProfile: Profile
    ): Completable = analyticsRepo.addChangeProfileEvent(previousProfile, currentProfile)
}
