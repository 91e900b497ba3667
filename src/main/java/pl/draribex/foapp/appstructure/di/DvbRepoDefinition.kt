/*
 * Koin definition binding the DvbRepo interface to DvbRepoStubImpl, which is built with no
 * arguments, so anything resolving DvbRepo through it gets that class.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.dvb.DvbRepoStubImpl
import pl.draribex.foapp.domain.repo.DvbRepo

internal object DvbRepoDefinition : (Scope, DefinitionParameters) -> DvbRepo {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DvbRepo = DvbRepoStubImpl()
}
