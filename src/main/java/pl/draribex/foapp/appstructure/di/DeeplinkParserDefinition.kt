/*
 * A Koin factory function that creates a DeeplinkParser from the scope and ignores any definition
 * parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.DeeplinkParser

internal object DeeplinkParserDefinition : Function2<Scope, DefinitionParameters, DeeplinkParser> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeeplinkParser {
        // The single dependency's type is inferred from the constructor's parameter.
        return DeeplinkParser(scope.get())
    }
}
