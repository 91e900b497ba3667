/*
 * Wires a GetDetailScreenBannerAdConfigUseCase into Koin by resolving its two constructor
 * dependencies from the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.ads.GetDetailScreenBannerAdConfigUseCase

internal object GetDetailScreenBannerAdConfigUseCaseDefinition : Function2<Scope, DefinitionParameters, GetDetailScreenBannerAdConfigUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetDetailScreenBannerAdConfigUseCase {
        // No definition parameters are passed through, so each instance depends only on what the
        // scope contains.
        return GetDetailScreenBannerAdConfigUseCase(scope.get(), scope.get())
    }
}
