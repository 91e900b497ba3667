/*
 * Passes login data to the analytics repository as a login event; invoke lacks the operator
 * modifier, so it is called by name.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable

import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class LoginEventUseCase(private val analyticsRepo: AnalyticsRepo) {

    fun invoke(loginData: LoginData): Completable =
        analyticsRepo.addLoginEvent(loginData)
}
