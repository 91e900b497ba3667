package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetMaxProfileNameLengthUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds GetMaxProfileNameLengthUseCase from the scope's IxdaDorRepo, creating a new instance
 * every time Koin invokes this.
 */
internal object GetMaxProfileNameLengthUseCaseDefinition : Function2<Scope, DefinitionParameters, GetMaxProfileNameLengthUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetMaxProfileNameLengthUseCase {
        return GetMaxProfileNameLengthUseCase(
            scope.get<IxdaDorRepo>()
        )
    }
}
