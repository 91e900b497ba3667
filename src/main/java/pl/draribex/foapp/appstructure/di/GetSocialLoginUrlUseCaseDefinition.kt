package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetSocialLoginUrlUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

internal object GetSocialLoginUrlUseCaseDefinition : Function2<Scope, DefinitionParameters,
    GetSocialLoginUrlUseCase> {
  override fun invoke(scope: Scope, it: DefinitionParameters): GetSocialLoginUrlUseCase {
    // Builds the use case from the scope's IxdaDorRepo; a missing definition makes Koin throw
    // here.
    return GetSocialLoginUrlUseCase(scope.get<IxdaDorRepo>())
  }
}
