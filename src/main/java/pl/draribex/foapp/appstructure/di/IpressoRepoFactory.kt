/*
 * Builds the IpressoRepo implementation for Koin from two DAOs taken out of the resolving scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.ipresso.IpressoRepoImpl
import pl.draribex.foapp.domain.repo.analytics.IpressoRepo

internal object IpressoRepoFactory : (Scope, DefinitionParameters) -> IpressoRepo {
    override fun invoke(scope: Scope, params: DefinitionParameters): IpressoRepo {
        // Each get() infers its type from the named parameter, so a missing definition throws
        // here.
        return IpressoRepoImpl(
            ipressoConfigurationDao = scope.get(),
            tenantDao = scope.get()
        )
    }
}
