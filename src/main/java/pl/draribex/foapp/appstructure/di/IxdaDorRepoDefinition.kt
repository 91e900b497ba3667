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
    p1: Scope,
    p2: DefinitionParameters,
  ): IxdaDorRepo {
    // Context is resolved like every other argument; p2 is never read, so parameters passed at
    // lookup are ignored.
    val applContext = p1.get<Context>()
    // PaidProductRepo and BookmarkRepo here are the singles bound in repoModule, shared with their
    // other consumers.
    return IxdaDorRepoImpl(
      context = applContext,
      tokenDao = p1.get<TokenDao>(),
      tenantDao = p1.get<TenantDao>(),
      badgeInfoDao = p1.get<BadgeInfoDao>(),
      paidProductRepo = p1.get<PaidProductRepo>(),
      languageRepo = p1.get<LanguageRepo>(),
      mainMenuRepo = p1.get<MainMenuRepo>(),
      ixdaDorDatabase = p1.get<IxdaDorDatabase>(),
      ixdaDorRemoteService = p1.get<IxdaDorRemoteService>(),
      serverTimeDao = p1.get<ServerTimeDao>(),
      analyticsRepo = p1.get<AnalyticsRepo>(),
      profileRepo = p1.get<ProfileRepo>(),
      bookmarkRepo = p1.get<BookmarkRepo>(),
      cookieStore = p1.get<CookieStore>(),
      externalLogoutExceptionHandler = p1.get<ExternalLogoutExceptionHandler>(),
      ipressoRepo = p1.get<IpressoRepo>(),
    )
  }
}
