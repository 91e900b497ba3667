/*
 * Koin recipe for the password onboarding step view model, linked to its parent process view
 * model.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.definition.Definition
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password.OnboardingPasswordStepViewModel

/**
 * The parent must be passed as the first parameter, and the three use cases come from the scope by
 * type.
 */
internal val OnboardingPasswordStepViewModelDefinition: Definition<OnboardingPasswordStepViewModel> = { (parentViewModel: OnboardingProcessViewModel) ->
    OnboardingPasswordStepViewModel(
        processViewModel = parentViewModel,
        reportShowAppViewUseCase = get(),
        setPasswordByTokenUseCase = get(),
        changePasswordUseCase = get(),
    )
}
