/*
 * Koin definition binding LanguageRepo to LanguageRepoImpl, whose only dependency, the language
 * DAO, is resolved from the scope by its type.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.LanguageRepoImpl
import pl.draribex.foapp.domain.repo.LanguageRepo

internal object LanguageRepoDefinition : (Scope, DefinitionParameters) -> LanguageRepo {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LanguageRepo =
        LanguageRepoImpl(languageDao = scope.get())
}
