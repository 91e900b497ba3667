/*
 * Reports through the analytics repository that the sign-up form was shown; it takes no arguments
 * and returns the repository's Completable.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class ReportShowSignUpFormEventUseCase(private val analyticsRepo: AnalyticsRepo) {

    operator fun invoke(): Completable =
        analyticsRepo.addShowSignUpFormEvent()
}
