/*
 * Holds values shared across the onboarding steps and signals step completion. goToNextStep posts
 * a one-shot event, which OnboardingProcessFragment observes to move its pager forward.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding

import io.reactivex.disposables.Disposable
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.livedata.postEvent
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportShowSignUpFormEventUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.onboarding.RegistrationType

class OnboardingProcessViewModel(
    private val reportShowSignUpFormEventUseCase: ReportShowSignUpFormEventUseCase
) : BaseViewModel() {

    var login: String? = null

    var verificationCode: String? = null

    var registrationType: RegistrationType? = null

    /**
     * The Unit payload means the event only signals and carries no data.
     */
    val goToNextStepEvent = SingleLiveEvent<Unit>()

    var passwordResetToken: String? = null


    /**
     * The use case runs without its result being handled, and OnboardingProcessFragment ignores
     * the returned Disposable.
     */
    fun reportShowSignUpForm(): Disposable = reportShowSignUpFormEventUseCase()
        .fireAndForget()

    fun goToNextStep(){goToNextStepEvent.postEvent()}

}
