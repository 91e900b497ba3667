/*
 * Supplies Koin a CategoryRepo by constructing CategoryRepoImpl each time the definition resolves.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.CategoryRepoImpl
import pl.draribex.foapp.domain.repo.CategoryRepo

internal object CategoryRepoFactory : (Scope, DefinitionParameters) -> CategoryRepo {

    override fun invoke(scope: Scope, params: DefinitionParameters): CategoryRepo {
        // The dependency's type is inferred from the constructor parameter.
        return CategoryRepoImpl(scope.get())
    }
}
