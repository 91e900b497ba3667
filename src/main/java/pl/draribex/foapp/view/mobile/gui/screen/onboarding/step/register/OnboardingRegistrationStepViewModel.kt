/*
 * Runs the registration step of onboarding. On construction it requests the signup agreement group
 * and hands the result to agreementsLiveData. register sends the login, captcha and chosen
 * agreements to the registration use case. On success, control passes to the shared process view
 * model's next step. On failure, the error is logged and posted, wrapped, to the errorLiveData
 * inherited from BaseViewModel. The subscription joins disposables, tying its lifetime to this
 * view model.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.addTo
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.agreement.GetAgreementsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.RegisterUserUseCase
import pl.draribex.foapp.domain.interactor.ixdador.payments.GetMsisdnCountryPrefixUseCase
import pl.draribex.foapp.domain.model.agreement.Agreement
import pl.draribex.foapp.domain.model.agreement.AgreementsGroupType
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import timber.log.Timber

class OnboardingRegistrationStepViewModel(
        private val processViewModel: OnboardingProcessViewModel,
        val getPhonePrefix: GetMsisdnCountryPrefixUseCase,
        private val getAgreements: GetAgreementsUseCase,
        private val reportShowAppViewUseCase: ReportShowAppViewUseCase,
        private val registerUserUseCase: RegisterUserUseCase
) : BaseViewModel() {

    val agreementsLiveData = MutableLiveData<List<Agreement>>()

    init {
        // Loading starts in init, so agreements are requested once per view model instance, before
        // any observer has attached.
        loadAgreements()
    }

    private fun loadAgreements() {
        getAgreements(AgreementsGroupType.SIGNUP)
                .toLiveData(agreementsLiveData)
    }

    fun reportShowAppView() = reportShowAppViewUseCase("REGISTER", "ONBOARDING").fireAndForget()

    fun register(login: String, captcha: String, acceptedAgreements: Set<Agreement>) {
        registerUserUseCase(login, captcha, acceptedAgreements)
                .subscribe(
                        { processViewModel.goToNextStep() },
                        {
                            Timber.e(it)
                            // postValue may be called from any thread, so this works whatever
                            // scheduler the use case emits on. Wrapping lets observers tell a
                            // registration failure apart from other errors on the same LiveData.
                            errorLiveData.postValue(RegistrationException(it))
                        }
                )
                .addTo(disposables)
    }

    /**
     * Keeps the original failure as its cause.
     */
    class RegistrationException(exception: Throwable) : Throwable(exception)
}
