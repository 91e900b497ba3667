package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.about.GetAboutUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

internal object GetAboutUseCaseDefinition : Function2<Scope, DefinitionParameters, GetAboutUseCase> {
  override fun invoke(scope: Scope, it: DefinitionParameters): GetAboutUseCase {
    // A IxdaDorRepo definition must exist, otherwise Koin throws when this runs.
    return GetAboutUseCase(scope.get<IxdaDorRepo>())
  }
}
