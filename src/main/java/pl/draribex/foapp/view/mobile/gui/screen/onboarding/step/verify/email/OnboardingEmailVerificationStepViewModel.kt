/*
 * Reports the onboarding email verification screen view through fireAndForget and returns its
 * Disposable. The fragment calls this on every resume and ignores the Disposable.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.email

import io.reactivex.disposables.Disposable
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class OnboardingEmailVerificationStepViewModel(
    private val reportShowAppViewUseCase: ReportShowAppViewUseCase
) : BaseViewModel() {

    fun reportShowAppView(): Disposable =
        reportShowAppViewUseCase.invoke("EMAIL_VERIFICATION", "ONBOARDING").fireAndForget()
}
