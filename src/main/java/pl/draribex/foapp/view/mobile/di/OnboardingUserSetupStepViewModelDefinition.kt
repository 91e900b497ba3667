/*
 * Koin recipe for the user setup onboarding step, which receives its parent process view model and
 * four scope-resolved collaborators.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.definition.Definition
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.usersetup.OnboardingUserSetupStepViewModel

/**
 * Without an OnboardingProcessViewModel as the first parameter, destructuring the parameter holder
 * fails and no instance is built.
 */
internal val OnboardingUserSetupStepViewModelDefinition: Definition<OnboardingUserSetupStepViewModel> = { (parentViewModel: OnboardingProcessViewModel) ->
    OnboardingUserSetupStepViewModel(
        processViewModel = parentViewModel,
        reportShowAppViewUseCase = get(),
        setBirthDateUseCase = get(),
        setGenderUseCase = get(),
        getMinAgeAllowed = get(),
    )
}
