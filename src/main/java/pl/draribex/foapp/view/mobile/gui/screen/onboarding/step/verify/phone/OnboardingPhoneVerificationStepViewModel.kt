/*
 * Backs the phone-verification step of onboarding. It reports that the screen was shown, checks
 * the entered SMS code, and on success moves the shared OnboardingProcessViewModel to its next
 * step. Failures are logged and published through the inherited errorLiveData.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.phone

import io.reactivex.rxkotlin.addTo
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.VerifyRegistrationCodeUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import timber.log.Timber
import io.reactivex.disposables.Disposable

class OnboardingPhoneVerificationStepViewModel(
  private val processViewModel: OnboardingProcessViewModel,
  private val reportShowAppViewUseCase: ReportShowAppViewUseCase,
  private val verifyRegistrationCodeUseCase: VerifyRegistrationCodeUseCase
) : BaseViewModel() {

  /**
   * The report is fired and its Disposable returned to the caller; unlike verifySmsCode, it is not
   * added to disposables here.
   */
  fun reportShowAppView(): Disposable = reportShowAppViewUseCase("PHONE_VERIFICATION",
        "ONBOARDING").fireAndForget()

  fun verifySmsCode(phoneWithPrefix: String, code: String) {
    // The subscription is added to the inherited disposables, and the step only advances from the
    // success callback.
    verifyRegistrationCodeUseCase(phoneWithPrefix, code)
        .subscribe({
          processViewModel.goToNextStep()
        }, {
          Timber.e(it)
          // postValue is used because it can be called from a background thread, unlike setValue.
          errorLiveData.postValue(it)
        })
        .addTo(disposables)
  }
}
