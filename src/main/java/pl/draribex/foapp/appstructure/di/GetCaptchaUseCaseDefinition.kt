package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetCaptchaUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Koin definition that builds a new GetCaptchaUseCase on each call, resolving IxdaDorRepo from
 * the scope Koin passes in.
 */
internal object GetCaptchaUseCaseDefinition : Function2<Scope, DefinitionParameters, GetCaptchaUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetCaptchaUseCase {
        return GetCaptchaUseCase(
            scope.get<IxdaDorRepo>()
        )
    }
}
