/*
 * Assembles SwitchForcingKidModeOrProfileUseCase for Koin purely from six other use cases, each
 * resolved from the requesting scope, so every one of them needs a definition reachable there. No
 * repository is requested directly.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeOrProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.ChangeSelectedProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackProfileListUseCase

internal object SwitchForcingKidModeOrProfileUseCaseProvider : (Scope, DefinitionParameters) -> SwitchForcingKidModeOrProfileUseCase {
    /**
     * Arguments are positional in constructor order and resolve left to right, and the parameters
     * are ignored. If SwitchForcingKidModeUseCase is built by SwitchForcingKidModeUseCaseProvider,
     * it also needs StyleRepo and three more use cases.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SwitchForcingKidModeOrProfileUseCase = SwitchForcingKidModeOrProfileUseCase(
        scope.get<TrackSignInStatusUseCase>(),
        scope.get<TrackCurrentProfileUseCase>(),
        scope.get<CheckIsKidsModeUseCase>(),
        scope.get<TrackProfileListUseCase>(),
        scope.get<SwitchForcingKidModeUseCase>(),
        scope.get<ChangeSelectedProfileUseCase>()
    )
}
