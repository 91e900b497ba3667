package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.ChangePasswordUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Koin definition for ChangePasswordUseCase, which looks up IxdaDorRepo in the given scope each
 * time it runs.
 */
internal object ChangePasswordUseCaseDefinition : Function2<Scope, DefinitionParameters, ChangePasswordUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChangePasswordUseCase {
        return ChangePasswordUseCase(
            scope.get<IxdaDorRepo>()
        )
    }
}
