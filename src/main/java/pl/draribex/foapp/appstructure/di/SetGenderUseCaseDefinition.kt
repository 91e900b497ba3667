package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetGenderUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Same shape as the other onboarding definitions, with one IxdaDorRepo from the scope and a
 * fresh SetGenderUseCase per call.
 */
internal object SetGenderUseCaseDefinition : Function2<Scope, DefinitionParameters, SetGenderUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SetGenderUseCase {
        return SetGenderUseCase(
            scope.get<IxdaDorRepo>()
        )
    }
}
