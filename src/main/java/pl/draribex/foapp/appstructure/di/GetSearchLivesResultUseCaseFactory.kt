/*
 * Creates a GetSearchLivesResultUseCase for Koin by pairing a SearchRepo with a
 * CheckIsKidsModeUseCase, both taken from the resolving scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchLivesResultUseCase
import pl.draribex.foapp.domain.repo.SearchRepo

internal object GetSearchLivesResultUseCaseFactory : Function2<Scope, DefinitionParameters, GetSearchLivesResultUseCase> {
    /**
     * CheckIsKidsModeUseCase needs its own definition reachable from this scope, and if it has
     * none, Koin throws here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSearchLivesResultUseCase = GetSearchLivesResultUseCase(
        scope.get<SearchRepo>(),
        scope.get<CheckIsKidsModeUseCase>()
    )
}
