/*
 * Defines how Koin builds MainViewModel. Invoke pulls the Application and seven use cases from the
 * supplied scope: app init, main and bottom menu tracking, language tracking, logout, consent
 * banner and kid-mode switching.
 */
package pl.draribex.foapp.view.mobile.di

import android.app.Application
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.onetrust.ShouldShowConsentBannerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.InitApplicationUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeOrProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackBottomMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackMainMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LogoutUserUseCase
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel

internal object MainViewModelDefinition : (Scope, DefinitionParameters) -> MainViewModel {
    /**
     * Because invoke is an operator, the definition object can be called directly as
     * definition(scope, parameters). The eight gets run in argument order and must mirror
     * MainViewModel's constructor. A failed lookup throws, and then no view model is created.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel = MainViewModel(
        scope.get<Application>(),
        scope.get<InitApplicationUseCase>(),
        scope.get<TrackMainMenuUseCase>(),
        scope.get<TrackBottomMenuUseCase>(),
        scope.get<TrackCurrentLanguageUseCase>(),
        scope.get<LogoutUserUseCase>(),
        scope.get<ShouldShowConsentBannerUseCase>(),
        scope.get<SwitchForcingKidModeOrProfileUseCase>()
    )
}
