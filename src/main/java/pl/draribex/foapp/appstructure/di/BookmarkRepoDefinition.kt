/*
 * Supplies the Koin definition that builds the bookmark repository from the local database, the
 * remote service, the cookie store and the profile and style repositories.
 */
package pl.draribex.foapp.appstructure.di

import java.net.CookieStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.BookmarkRepoImpl
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.StyleRepo

/**
 * Shares IxdaDorDatabase, IxdaDorRemoteService and CookieStore with IxdaDorRepo, which
 * resolves this repo; adding a IxdaDorRepo dependency here would form a cycle.
 */
internal object BookmarkRepoDefinition : Function2<Scope, DefinitionParameters, BookmarkRepo> {
  /**
   * Arguments are resolved left to right, so a missing IxdaDorDatabase binding fails before the
   * others are tried. The ProfileRepo and StyleRepo passed in are the module's singles, shared
   * with the other repos that resolve them.
   */
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): BookmarkRepo =
    BookmarkRepoImpl(
      ixdaDorDatabase = scope.get<IxdaDorDatabase>(),
      ixdaDorRemoteService = scope.get<IxdaDorRemoteService>(),
      cookieStore = scope.get<CookieStore>(),
      profileRepo = scope.get<ProfileRepo>(),
      styleRepo = scope.get<StyleRepo>(),
    )
}
