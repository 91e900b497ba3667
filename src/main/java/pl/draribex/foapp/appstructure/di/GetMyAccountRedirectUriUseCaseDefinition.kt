/*
 * Supplies a GetMyAccountRedirectUriUseCase to Koin, resolving its one constructor argument from
 * the given scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.auth.GetMyAccountRedirectUriUseCase

internal object GetMyAccountRedirectUriUseCaseDefinition : Function2<Scope, DefinitionParameters, GetMyAccountRedirectUriUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMyAccountRedirectUriUseCase {
        // Koin throws if no definition matches the type inferred for this argument.
        return GetMyAccountRedirectUriUseCase(scope.get())
    }
}
