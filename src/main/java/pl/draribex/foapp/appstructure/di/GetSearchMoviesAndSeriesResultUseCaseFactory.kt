/*
 * Creates a GetSearchMoviesAndSeriesResultUseCase for Koin from a scope-resolved SearchRepo and
 * CheckIsKidsModeUseCase, the same two dependencies that GetSearchLivesResultUseCaseFactory takes.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchMoviesAndSeriesResultUseCase
import pl.draribex.foapp.domain.repo.SearchRepo

internal object GetSearchMoviesAndSeriesResultUseCaseFactory : Function2<Scope, DefinitionParameters, GetSearchMoviesAndSeriesResultUseCase> {
    /**
     * Arguments are positional, so SearchRepo goes first and the kids-mode check second, and
     * injection parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSearchMoviesAndSeriesResultUseCase = GetSearchMoviesAndSeriesResultUseCase(
        scope.get<SearchRepo>(),
        scope.get<CheckIsKidsModeUseCase>()
    )
}
