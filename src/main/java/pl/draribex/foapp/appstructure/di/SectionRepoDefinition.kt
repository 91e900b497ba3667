/*
 * Supplies the Koin definition that builds the section repository from the profile repository, the
 * style DAO and the remote service.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.SectionRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.style.StyleDao
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.SectionRepo

internal object SectionRepoDefinition : Function2<Scope, DefinitionParameters, SectionRepo> {
  /**
   * Depends on StyleDao directly rather than on the StyleRepo single. The ProfileRepo it receives
   * is the same shared single given to BookmarkRepo and IxdaDorRepo.
   */
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): SectionRepo =
    SectionRepoImpl(
      profiles = scope.get<ProfileRepo>(),
      styleDao = scope.get<StyleDao>(),
      ixdaDorRemoteService = scope.get<IxdaDorRemoteService>(),
    )
}
