package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Takes IxdaDorRepo, then DevLogger, matching the constructor order. Both must be resolvable in
 * the scope.
 */
internal object GetBookmarkMinTimeUseCaseDefinition : Function2<Scope, DefinitionParameters, GetBookmarkMinTimeUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBookmarkMinTimeUseCase = GetBookmarkMinTimeUseCase(
        scope.get<IxdaDorRepo>(),
        scope.get<DevLogger>(),
    )
}
