/*
 * Koin definition binding OneTrustRepo to OneTrustRepoImpl, passing it one dependency resolved
 * from the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.onetrust.OneTrustRepoImpl
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

internal object OneTrustRepoDefinition : (Scope, DefinitionParameters) -> OneTrustRepo {
    /**
     * The single argument is positional, so its type is inferred from OneTrustRepoImpl's first
     * constructor parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OneTrustRepo =
        OneTrustRepoImpl(scope.get())
}
