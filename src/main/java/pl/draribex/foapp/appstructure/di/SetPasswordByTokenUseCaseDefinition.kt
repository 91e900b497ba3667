package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetPasswordByTokenUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds SetPasswordByTokenUseCase with the scope's IxdaDorRepo, and the instance returned is
 * new on every invoke call.
 */
internal object SetPasswordByTokenUseCaseDefinition : Function2<Scope, DefinitionParameters, SetPasswordByTokenUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SetPasswordByTokenUseCase {
        return SetPasswordByTokenUseCase(
            scope.get<IxdaDorRepo>()
        )
    }
}
