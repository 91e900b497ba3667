/*
 * Supplies GetBookmarkMaxAgeUseCase to Koin, taking IxdaDorRepo and then DevLogger from the scope
 * in constructor order. If either one is not defined, Koin throws before the use case is built.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMaxAgeUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

internal object GetBookmarkMaxAgeUseCaseDefinition : Function2<Scope, DefinitionParameters, GetBookmarkMaxAgeUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBookmarkMaxAgeUseCase = GetBookmarkMaxAgeUseCase(
        scope.get<IxdaDorRepo>(),
        scope.get<DevLogger>(),
    )
}
