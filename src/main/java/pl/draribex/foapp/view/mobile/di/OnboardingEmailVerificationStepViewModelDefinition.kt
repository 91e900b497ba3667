/*
 * Supplies Koin with a recipe for the email verification onboarding step view model.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.definition.Definition
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.email.OnboardingEmailVerificationStepViewModel

/**
 * Its only dependency is resolved by type from the scope.
 */
internal val OnboardingEmailVerificationStepViewModelDefinition: Definition<OnboardingEmailVerificationStepViewModel> = {
    OnboardingEmailVerificationStepViewModel(
        reportShowAppViewUseCase = get(),
    )
}
