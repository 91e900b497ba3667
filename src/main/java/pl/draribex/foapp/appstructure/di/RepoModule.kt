package pl.draribex.foapp.appstructure.di

import org.koin.dsl.module
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.AppConfigRepo
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.CatalogRepo
import pl.draribex.foapp.domain.repo.DocumentRepo
import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo
import pl.draribex.foapp.domain.repo.PaidProductRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo
import pl.draribex.foapp.domain.repo.SearchRepo
import pl.draribex.foapp.domain.repo.SectionRepo
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo

/**
 * Each repo is bound only under its interface type, so asking for an Impl class directly finds no
 * definition.
 */
val repoModule =
  module {
    // Declaration order does not matter here: each single is built lazily on first request, then
    // reused.
    single<IxdaDorRepo>(definition = IxdaDorRepoDefinition)
    single<SectionRepo>(definition = SectionRepoDefinition)
    single<CatalogRepo>(definition = CatalogRepoDefinition)
    single<SearchRepo>(definition = SearchRepoDefinition)
    single<DocumentRepo>(definition = DocumentRepoDefinition)
    single<BookmarkRepo>(definition = BookmarkRepoDefinition)
    single<PaidProductRepo>(definition = PaidProductRepoDefinition)
    single<AppConfigRepo>(definition = AppConfigRepoDefinition)
    single<AndroidDeviceInfoRepo>(definition = AndroidDeviceInfoRepoDefinition)
    single<NetworkConnectivityRepo>(definition = NetworkConnectivityRepoDefinition)
    single<NetworkInfoRepo>(definition = NetworkInfoRepoDefinition)
  }
