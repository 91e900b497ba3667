package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Its only dependency is IxdaDorRepo. Any DefinitionParameters supplied at injection are
 * ignored.
 */
internal object TrackSignInStatusUseCaseFactory : Function2<Scope, DefinitionParameters, TrackSignInStatusUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackSignInStatusUseCase = TrackSignInStatusUseCase(
        scope.get<IxdaDorRepo>()
    )
}
