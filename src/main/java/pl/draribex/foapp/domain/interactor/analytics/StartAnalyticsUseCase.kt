/*
 * Returns the analytics repository's register Completable; as an operator, the instance is called
 * like a function.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class StartAnalyticsUseCase(private val analyticsRepo: AnalyticsRepo) {

    operator fun invoke(): Completable {
        return analyticsRepo.register()
    }
}
