/*
 * Supplies Koin with a TransformBookmarksForContinueWatchingUseCase built from
 * GetBookmarkMinTimeUseCase, GetBookmarkMaxAgeUseCase and IsFullyWatchedUseCase, each resolved
 * from the scope passed to invoke.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMaxAgeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TransformBookmarksForContinueWatchingUseCase

/**
 * This resolves a chain: IsFullyWatchedUseCase in turn needs GetBookmarkPercentageWatchedUseCase,
 * IxdaDorRepo and DevLogger. All must be resolvable from this scope.
 */
internal object TransformBookmarksForContinueWatchingUseCaseFactory : Function2<Scope, DefinitionParameters, TransformBookmarksForContinueWatchingUseCase> {
    /**
     * The parameters argument is ignored. Each get runs in the order listed, so a missing
     * GetBookmarkMinTimeUseCase fails before the other two are looked up. The constructor order
     * must stay min time, max age, then the fully-watched check.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TransformBookmarksForContinueWatchingUseCase = TransformBookmarksForContinueWatchingUseCase(
        scope.get<GetBookmarkMinTimeUseCase>(),
        scope.get<GetBookmarkMaxAgeUseCase>(),
        scope.get<IsFullyWatchedUseCase>()
    )
}
