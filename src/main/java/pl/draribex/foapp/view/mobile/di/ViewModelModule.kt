package pl.draribex.foapp.view.mobile.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel
import pl.draribex.foapp.view.mobile.gui.screen.favs.FavoritesScreenViewModel
import pl.draribex.foapp.view.mobile.gui.screen.myaccount.viewmodel.MyAccountViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha.CaptchaViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register.OnboardingRegistrationStepViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel

/**
 * Each entry passes its Koin scope and the caller's parameters to a matching definition object.
 * Constructor wiring therefore lives in one object per screen. Only the registration step reads
 * the parameters; every other screen takes all its dependencies from the scope.
 */
val viewModelModule: Module = module {

    viewModel<PlaybackViewModel> { params -> PlaybackViewModelDefinition(this, params) }
    viewModel<MyAccountViewModel> { params -> MyAccountViewModelDefinition(this, params) }
    viewModel<SettingsScreenViewModel> { params ->
        SettingsScreenViewModelDefinition(this, params)
    }
    viewModel<DetailsViewModel> { params -> DetailsViewModelDefinition(this, params) }
    viewModel<FavoritesScreenViewModel> { params ->
        FavoritesScreenViewModelDefinition(this, params)
    }
    viewModel<CaptchaViewModel> { params -> CaptchaViewModelDefinition(this, params) }
    viewModel<OnboardingProcessViewModel> { params ->
        OnboardingProcessViewModelDefinition(this, params)
    }
    // Callers must pass the owning OnboardingProcessViewModel first in parametersOf when
    // requesting this view model.
    viewModel<OnboardingRegistrationStepViewModel> { params ->
        OnboardingRegistrationStepViewModelDefinition(this, params)
    }
}
