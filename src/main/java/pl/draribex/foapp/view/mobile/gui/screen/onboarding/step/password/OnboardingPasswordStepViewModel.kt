/*
 * Runs the onboarding password step. It sets a new password either with a reset token or by
 * replacing the old password with a captcha, and on success tells the shared
 * OnboardingProcessViewModel to move to the next step. Failures are logged and posted to
 * errorLiveData. Both subscriptions are added to disposables.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password

import io.reactivex.rxkotlin.addTo
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.ChangePasswordUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetPasswordByTokenUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import timber.log.Timber

class OnboardingPasswordStepViewModel(
        private val processViewModel: OnboardingProcessViewModel,
        private val reportShowAppViewUseCase: ReportShowAppViewUseCase,
        private val setPasswordByTokenUseCase: SetPasswordByTokenUseCase,
        private val changePasswordUseCase: ChangePasswordUseCase
) : BaseViewModel() {
    /**
     * Sends the screen-view report without waiting for its result or handling errors.
     */
    fun reportShowAppView() = reportShowAppViewUseCase("PASSWORD_SET", "ONBOARDING").fireAndForget()

    fun setPasswordByResetToken(newPassword: String, token: String) {
        setPasswordByTokenUseCase(newPassword, token)
            .subscribe(
                {
                    processViewModel.goToNextStep()
                },
                {
                    Timber.e(it)
                    // postValue delivers the error to observers on whatever thread this callback
                    // runs.
                    errorLiveData.postValue(it)
                }
            )
            .addTo(disposables)
    }

    fun setPasswordByChangingOld(newPassword: String, oldPassword: String, captcha: String) {
        changePasswordUseCase(newPassword, oldPassword, captcha)
            .doOnComplete {
                processViewModel.goToNextStep()
            }
            .subscribe(
                {
                    // next step is already triggered in doOnComplete
                },
                {
                    Timber.e(it)
                    errorLiveData.postValue(it)
                }
            )
            .addTo(disposables)
    }
}
