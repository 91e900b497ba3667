package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.SectionRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.style.StyleDao
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.SectionRepo

/**
 * ProfileRepo and StyleDao are not bound in repoModule, so another loaded module must supply them.
 */
internal object SectionRepoDefinition : Function2<Scope, DefinitionParameters, SectionRepo> {
  override fun invoke(
    p1: Scope,
    p2: DefinitionParameters,
  ): SectionRepo =
    SectionRepoImpl(
      profiles = p1.get<ProfileRepo>(),
      styleDao = p1.get<StyleDao>(),
      ixdaDorRemoteService = p1.get<IxdaDorRemoteService>(),
    )
}
