/*
 * Supplies the Koin definition for the central repository, which gathers DAOs, the database, the
 * remote service, the cookie store and several other repositories into one IxdaDorRepoImpl.
 * Resolving it also resolves BookmarkRepo, PaidProductRepo, ProfileRepo and others, along with
 * their own dependencies. So the first lookup can create a chain of other singles before this one
 * exists.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import java.net.CookieStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.auth.dao.TokenDao
import pl.draribex.foapp.data.source.ixdador.IxdaDorRepoImpl
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.dao.BadgeInfoDao
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.data.source.ixdador.db.dao.TenantDao
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.exception.ExternalLogoutExceptionHandler
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.PaidProductRepo
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.draribex.foapp.domain.repo.analytics.IpressoRepo

/**
 * Builds the single IxdaDorRepo from sixteen collaborators; a missing definition for any of them
 * fails at first request, not when the module loads.
 */
internal object IxdaDorRepoDefinition : Function2<Scope, DefinitionParameters, IxdaDorRepo> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): IxdaDorRepo {
    // Context is resolved like every other argument; parameters is never read, so values passed at
    // lookup are ignored.
    val applContext = scope.get<Context>()
    // Arguments are evaluated in the written order, so TokenDao is resolved first and the first
    // missing binding in this list is the one the failure names. ProfileRepo is requested before
    // BookmarkRepo. When BookmarkRepo then resolves ProfileRepo, it reuses that single instead of
    // building another.
    return IxdaDorRepoImpl(
      context = applContext,
      tokenDao = scope.get<TokenDao>(),
      tenantDao = scope.get<TenantDao>(),
      badgeInfoDao = scope.get<BadgeInfoDao>(),
      paidProductRepo = scope.get<PaidProductRepo>(),
      languageRepo = scope.get<LanguageRepo>(),
      mainMenuRepo = scope.get<MainMenuRepo>(),
      ixdaDorDatabase = scope.get<IxdaDorDatabase>(),
      ixdaDorRemoteService = scope.get<IxdaDorRemoteService>(),
      serverTimeDao = scope.get<ServerTimeDao>(),
      analyticsRepo = scope.get<AnalyticsRepo>(),
      profileRepo = scope.get<ProfileRepo>(),
      bookmarkRepo = scope.get<BookmarkRepo>(),
      cookieStore = scope.get<CookieStore>(),
      externalLogoutExceptionHandler = scope.get<ExternalLogoutExceptionHandler>(),
      ipressoRepo = scope.get<IpressoRepo>(),
    )
  }
}
