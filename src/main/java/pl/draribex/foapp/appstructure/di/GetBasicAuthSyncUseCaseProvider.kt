/*
 * Supplies Koin with GetBasicAuthSyncUseCase, built from the IxdaDorRepo found in the requesting
 * scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetBasicAuthSyncUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

internal object GetBasicAuthSyncUseCaseProvider : (Scope, DefinitionParameters) -> GetBasicAuthSyncUseCase {
    /**
     * The definition parameters are unused. A missing IxdaDorRepo makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBasicAuthSyncUseCase =
        GetBasicAuthSyncUseCase(
            scope.get<IxdaDorRepo>()
        )
}
