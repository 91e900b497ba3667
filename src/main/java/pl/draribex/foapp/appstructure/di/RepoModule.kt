/*
 * Registers the app's repositories, analytics delegates and parameter provider as Koin singles,
 * each built by a separate definition object that resolves its own dependencies from the scope.
 * Nothing is created when the module loads. The first lookup of a type runs its definition, which
 * in turn resolves and creates the singles it depends on. Declaration order here therefore does
 * not decide creation order, and each type is then held as one shared instance for the container's
 * lifetime.
 */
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
import org.koin.core.qualifier.named
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.draribex.foapp.domain.repo.CategoryRepo
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.draribex.foapp.domain.repo.LegacyWatchedRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.NotificationRepo
import pl.draribex.foapp.domain.repo.PaymentsRepo
import pl.draribex.foapp.domain.repo.PlaybackRepo
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.ServerTimeRepo
import pl.draribex.foapp.domain.repo.SettingsRepo
import pl.draribex.foapp.domain.repo.StyleRepo
import pl.draribex.foapp.domain.repo.SubscriberLoginRedirectRepo
import pl.draribex.foapp.domain.repo.SystemNotificationRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.draribex.foapp.domain.repo.analytics.IpressoRepo
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

/**
 * Resolving most repos here needs other modules that bind Context, Application, the DAOs, the
 * database, the cookie store and the remote service. None of those types is declared in this
 * module.
 */
val repoModule =
  module {
    // IxdaDorRepo is built from several singles below, including BookmarkRepo and PaidProductRepo,
    // so it holds the same instances that direct lookups of those types get.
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
    single<LanguageRepo>(definition = LanguageRepoDefinition)
    single<MainMenuRepo>(definition = MainMenuRepoDefinition)
    single<ProfileRepo>(definition = ProfileRepoDefinition)
    single<AnalyticsRepo>(definition = AnalyticsRepoDefinition)
    // The four AnalyticsDelegate bindings share one type and differ only by their named qualifier.
    // Each must be looked up with the matching AnalyticsRepo name constant, and an unqualified
    // lookup of AnalyticsDelegate matches none of them.
    single<AnalyticsDelegate>(named(AnalyticsRepo.IPRESSO_DELEGATE), definition = IpressoAnalyticsDelegateDefinition)
    single<AnalyticsDelegate>(named(AnalyticsRepo.GOOGLE_DELEGATE), definition = FirebaseAnalyticsDelegateDefinition)
    single<AnalyticsDelegate>(named(AnalyticsRepo.GEMIUS_DELEGATE), definition = GemiusAudienceDelegateDefinition)
    single<AnalyticsDelegate>(named(AnalyticsRepo.GEMIUS_STREAM_DELEGATE), definition = GemiusStreamDelegateDefinition)
    single<ParametersProvider>(definition = ParametersProviderDefinition)
    // Definitions named Factory are still registered through single, so each yields one shared
    // instance rather than a new one per lookup.
    single<IpressoRepo>(definition = IpressoRepoFactory)
    single<StyleRepo>(definition = StyleRepoFactory)
    single<SettingsRepo>(definition = SettingsRepoFactory)
    single<CategoryRepo>(definition = CategoryRepoFactory)
    single<IxdaDorItemRepo>(definition = IxdaDorItemRepoFactory)
    single<PlaybackRepo>(definition = PlaybackRepoFactory)
    single<NotificationRepo>(definition = NotificationRepoFactory)
    single<SystemNotificationRepo>(definition = SystemNotificationRepoFactory)
    single<OneTrustRepo>(definition = OneTrustRepoDefinition)
    single<ServerTimeRepo>(definition = ServerTimeRepoFactory)
    single<DvbRepo>(definition = DvbRepoDefinition)
    single<PaymentsRepo>(definition = PaymentsRepoDefinition)
    single<SubscriberLoginRedirectRepo>(definition = SubscriberLoginRedirectRepoFactory)
    // LegacyWatchedRepo is bound to WatchedRepoFactory, whose name does not match the type. Search
    // by the definition name when tracing this binding.
    single<LegacyWatchedRepo>(definition = WatchedRepoFactory)
  }
