/*
 * Collects the onboarding user's birth date and gender and saves them, one after the other,
 * through their use cases. Once both saves succeed, it moves the shared onboarding process view
 * model to its next step. If either save fails, the error is logged and posted to the base class's
 * error live data. The latest allowed birth date is worked out from server time and the minimum
 * age on each read.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.usersetup

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.GetMinAgeAllowedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetBirthDateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetGenderUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.subscriber.GenderType
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import timber.log.Timber

class OnboardingUserSetupStepViewModel(
    private val processViewModel: OnboardingProcessViewModel,
    private val reportShowAppViewUseCase: ReportShowAppViewUseCase,
    private val setBirthDateUseCase: SetBirthDateUseCase,
    private val setGenderUseCase: SetGenderUseCase,
    private val getMinAgeAllowed: GetMinAgeAllowedUseCase
) : BaseViewModel() {

    /**
     * Sends a screen-view analytics event for the user setup screen of the onboarding flow and
     * hands the Disposable back to the caller.
     */
    fun reportShowAppView(): Disposable =
        reportShowAppViewUseCase.invoke("USER_SETUP", "ONBOARDING").fireAndForget()

    // Latest allowed birth date in epoch millis, based on server time and the minimum allowed age
    val maxBirthDate: Long
        get() = ServerTime.asZonedDateTime().minusYears(getMinAgeAllowed.invoke().toLong()).toEpochSecond() * 1000

    fun saveData(birthDate: ZonedDateTime, gender: GenderType) {
        // concatArray subscribes to the gender save only after the birth date save completes, so a
        // failed birth date save skips the gender save entirely.
        Completable.concatArray(
            setBirthDateUseCase.invoke(birthDate),
            setGenderUseCase.invoke(gender)
        )
            .subscribe({
                // Runs once, and only after both saves have completed.
                processViewModel.goToNextStep()
            }, {
                Timber.e(it)
                // postValue can be called from any thread, so the error reaches observers even
                // when this callback runs off the main thread.
                errorLiveData.postValue(it)
            })
            .addTo(disposables)
    }

}
