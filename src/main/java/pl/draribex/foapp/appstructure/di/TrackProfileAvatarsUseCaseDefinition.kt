package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackProfileAvatarsUseCase
import pl.draribex.foapp.domain.repo.ProfileRepo

internal object TrackProfileAvatarsUseCaseDefinition : Function2<Scope, DefinitionParameters,
    TrackProfileAvatarsUseCase> {
  override fun invoke(scope: Scope, it: DefinitionParameters): TrackProfileAvatarsUseCase {
    // Depends on ProfileRepo, not IxdaDorRepo; a ProfileRepo definition must be visible from
    // this scope.
    return TrackProfileAvatarsUseCase(scope.get<ProfileRepo>())
  }
}
