/*
 * Supplies Koin with a GetGdprConsentUseCase backed by the OneTrustRepo found in the requesting
 * scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.onetrust.GetGdprConsentUseCase
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

internal object GetGdprConsentUseCaseDefinition : Function2<Scope, DefinitionParameters, GetGdprConsentUseCase> {
    /**
     * The definition parameters are ignored, and resolution fails if no OneTrustRepo definition is
     * reachable from this scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetGdprConsentUseCase =
        GetGdprConsentUseCase(scope.get<OneTrustRepo>())
}
