/*
 * Builds TrackCurrentLanguageUseCase for Koin by resolving its single constructor dependency from
 * the requesting scope, ignoring any definition parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackCurrentLanguageUseCase

internal object TrackCurrentLanguageUseCaseFactory : (Scope, DefinitionParameters) -> TrackCurrentLanguageUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        TrackCurrentLanguageUseCase(scope.get())
}
