/*
 * Registers the mobile UI's view models with Koin: each viewModel entry hands creation to a
 * definition object, which receives the resolving scope and the parameters the caller passed at
 * lookup time and returns the new view model. Definitions that need no caller input ignore those
 * parameters, while the step view models read their parent from them, so callers must supply it.
 * The lambda form and the direct definition form below produce the same result.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.draribex.foapp.view.mobile.gui.dialog.adult.AdultContentViewModel
import pl.draribex.foapp.view.mobile.gui.dialog.rating.RatingViewModel
import pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenViewModel
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel
import pl.draribex.foapp.view.mobile.gui.screen.favs.FavoritesScreenViewModel
import pl.draribex.foapp.view.mobile.gui.screen.login.LoginScreenViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.myaccount.viewmodel.MyAccountViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha.CaptchaViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register.OnboardingRegistrationStepViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.search.SearchViewModel
import pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenViewModel
import pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel

/**
 * The module is a plain value and takes effect only once it is passed to Koin's module loading.
 */
val viewModelModule: Module = module {

    // The lambda's receiver is the resolving Scope, so passing this and params calls the object's
    // invoke exactly as Koin would.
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
    viewModel<OnboardingRegistrationStepViewModel> { params ->
        OnboardingRegistrationStepViewModelDefinition(this, params)
    }
    // The remaining lambdas follow the same pattern for the other screens and for the adult
    // content and rating dialogs.
    viewModel<MainViewModel> { params -> MainViewModelDefinition(this, params) }
    viewModel<SectionScreenViewModel> { params -> SectionScreenViewModelDefinition(this, params) }
    viewModel<CatalogScreenViewModel> { params -> CatalogScreenViewModelDefinition(this, params) }
    viewModel<SearchViewModel> { params -> SearchViewModelDefinition(this, params) }
    viewModel<LoginScreenViewModel> { params -> LoginScreenViewModelDefinition(this, params) }
    viewModel<AdultContentViewModel> { params -> AdultContentViewModelDefinition(this, params) }
    viewModel<RatingViewModel> { params -> RatingViewModelDefinition(this, params) }
    // Passing the object itself as definition works because a Function2 of Scope and
    // DefinitionParameters matches Koin's Scope-receiver definition type; the result is the same
    // as wrapping it in a lambda.
    viewModel(definition = AboutScreenViewModelDefinition)
    viewModel(definition = SeriesViewModelDefinition)
    viewModel(definition = PlaybackControlsViewModelDefinition)
    viewModel(definition = PlaybackSeasonsEpisodeViewModelDefinition)
    // The next five take their parent view model first in parametersOf, like the registration step.
    viewModel(definition = OttPlaybackViewModelDefinition)
    viewModel(definition = OnboardingPasswordStepViewModelDefinition)
    viewModel(definition = OnboardingUserSetupStepViewModelDefinition)
    viewModel(definition = OnboardingPhoneVerificationStepViewModelDefinition)
    // The order of these registrations does not affect lookups, since Koin finds each definition
    // by the requested view model type.
    viewModel(definition = OnboardingEmailVerificationStepViewModelDefinition)
}
