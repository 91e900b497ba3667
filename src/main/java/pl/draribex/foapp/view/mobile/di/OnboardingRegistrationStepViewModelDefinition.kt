/*
 * Builds the registration step view model for Koin, combining a parent view model supplied by the
 * caller with four dependencies resolved from the scope.
 */
package pl.draribex.foapp.view.mobile.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register.OnboardingRegistrationStepViewModel

/**
 * Builds [OnboardingRegistrationStepViewModel]; the owning [OnboardingProcessViewModel] is passed
 * as the first definition parameter.
 */
internal object OnboardingRegistrationStepViewModelDefinition :
    Function2<Scope, DefinitionParameters, OnboardingRegistrationStepViewModel> {
    /**
     * component1 reads the first value of the parameters given at lookup, so resolving this view
     * model without that parent in parametersOf fails; the other arguments come from the scope by
     * type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = OnboardingRegistrationStepViewModel(
        processViewModel = parameters.component1<OnboardingProcessViewModel>(),
        getPhonePrefix = scope.get(),
        getAgreements = scope.get(),
        reportShowAppViewUseCase = scope.get(),
        registerUserUseCase = scope.get()
    )
}
