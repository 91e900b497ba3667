/*
 * Koin definition for CheckIsKidsModeUseCase that wires in a ProfileRepo and a StyleRepo from the
 * requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.StyleRepo

internal object CheckIsKidsModeUseCaseDefinition : Function2<Scope, DefinitionParameters, CheckIsKidsModeUseCase> {
    /**
     * Arguments resolve left to right, so a missing ProfileRepo fails before StyleRepo is
     * requested.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CheckIsKidsModeUseCase(
        scope.get<ProfileRepo>(),
        scope.get<StyleRepo>(),
    )
}
