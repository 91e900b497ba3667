/*
 * Supplies Koin with a GetSearchLiveProgrammesResultUseCase whose sole dependency, a SearchRepo,
 * is looked up in the resolving scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchLiveProgrammesResultUseCase
import pl.draribex.foapp.domain.repo.SearchRepo

internal object GetSearchLiveProgrammesResultUseCaseFactory :
    Function2<Scope, DefinitionParameters, GetSearchLiveProgrammesResultUseCase> {
    /**
     * The parameters argument is never read, so values passed at injection do not reach the use
     * case.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSearchLiveProgrammesResultUseCase =
        GetSearchLiveProgrammesResultUseCase(
            scope.get<SearchRepo>()
        )
}
