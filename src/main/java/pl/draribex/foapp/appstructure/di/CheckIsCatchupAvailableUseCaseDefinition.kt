package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.player.CheckIsCatchupAvailableUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

internal object CheckIsCatchupAvailableUseCaseDefinition : Function2<Scope, DefinitionParameters,
    CheckIsCatchupAvailableUseCase> {
  override fun invoke(scope: Scope, it: DefinitionParameters): CheckIsCatchupAvailableUseCase {
    // Dependencies are resolved only when Koin invokes this definition, so a missing IxdaDorRepo
    // surfaces then.
    return CheckIsCatchupAvailableUseCase(scope.get<IxdaDorRepo>())
  }
}
