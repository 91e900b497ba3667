/*
 * Koin recipe for the phone verification onboarding step, which shares the caller's process view
 * model.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.definition.Definition
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.phone.OnboardingPhoneVerificationStepViewModel

/**
 * The first resolution parameter must be an OnboardingProcessViewModel, and the reporting and
 * code-verification use cases are resolved by type.
 */
internal val OnboardingPhoneVerificationStepViewModelDefinition: Definition<OnboardingPhoneVerificationStepViewModel> = { (model: OnboardingProcessViewModel) ->
    OnboardingPhoneVerificationStepViewModel(
        processViewModel = model,
        reportShowAppViewUseCase = get(),
        verifyRegistrationCodeUseCase = get(),
    )
}
