/*
 * Builds a GetLangsForPlayerUseCase from a Koin scope as a Function2 that definitions can call,
 * ignoring the passed parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.language.GetLangsForPlayerUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo

internal object GetLangsForPlayerUseCaseDefinition : Function2<Scope,
    DefinitionParameters, GetLangsForPlayerUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLangsForPlayerUseCase {
        // LanguageRepo and DevLogger are looked up in the scope on every call, so both must
        // already be registered there.
        return GetLangsForPlayerUseCase(scope.get<LanguageRepo>(), scope.get<DevLogger>())
    }
}
