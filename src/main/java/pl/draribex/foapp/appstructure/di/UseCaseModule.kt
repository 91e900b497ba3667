/*
 * Tells the Koin container how to build each domain use case, plus a few delegates, so that other
 * classes can get them by type. Nearly every entry is a factory: each injection or get() call runs
 * its definition again and returns a new object. Only HttpSessionKeeperUseCase and DeeplinkParser
 * are singles, shared by all consumers. Entries either hand Koin a named definition value under an
 * explicit type, or build the class inline with get() calls that are resolved by parameter type
 * from any loaded module. Nothing is built until it is requested, and one entry picks its
 * implementation from a build flag.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

import pl.draribex.foapp.domain.interactor.analytics.AddToFavouritesEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.ChangeProfileEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.LoginEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportShowSignUpFormEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.StartAnalyticsUseCase
import pl.draribex.foapp.domain.interactor.analytics.UpdatePushTokenUseCase
import pl.draribex.foapp.domain.interactor.analytics.ads.AddAdEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.gemius.GetGemiusInfoUseCase
import pl.draribex.foapp.domain.interactor.analytics.gemius.TrackGemiusInfoUseCase
import pl.draribex.foapp.domain.interactor.analytics.onetrust.GetGdprConsentUseCase
import pl.draribex.foapp.domain.interactor.analytics.onetrust.ShouldShowConsentBannerUseCase
import pl.draribex.foapp.domain.interactor.analytics.onetrust.TrackSDKAllowedUseCase
import pl.draribex.foapp.domain.interactor.analytics.onetrust.TrackVendorConsentUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerErrorUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddVideoProgressEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.GetMinBufferingTimeUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.SetProductForGemiusStreamUseCase
import pl.draribex.foapp.domain.interactor.device.GetNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.device.ITrackOnlineStateUseCase
import pl.draribex.foapp.domain.interactor.device.TrackOnlineStateUseCaseMarket
import pl.draribex.foapp.domain.interactor.device.TrackOnlineStateUseCaseStb
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.DeeplinkParser
import pl.draribex.foapp.domain.interactor.ixdador.GetDayListUseCase
import pl.draribex.foapp.domain.interactor.ixdador.HttpSessionKeeperUseCase
import pl.draribex.foapp.domain.interactor.ixdador.InitApplicationUseCase
import pl.draribex.foapp.domain.interactor.ixdador.about.GetAboutUseCase
import pl.draribex.foapp.domain.interactor.ixdador.ads.GetDetailScreenBannerAdConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.ads.GetFreewheelConfigurationUseCase
import pl.draribex.foapp.domain.interactor.ixdador.agreement.GetAgreementsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.agreement.TrackMissingAgreementsChangeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.analytics.RefreshIpressoAnalyticsCredentialsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiVersionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetSocialLoginUrlUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.TrackRatingActiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.appconfig.GetExitPermissionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.appconfig.GetLoginPermissionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.appconfig.GetLogoutPermissionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthTokenSyncUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetBasicAuthSyncUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetCaptchaUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetMyAccountRedirectUriUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.VerifyAdultPinUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteBookmarkUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetBookmarkPlayTimeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetPlaybackStartTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.PostWatchedBookmarkUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackIsInFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackWatchBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMaxAgeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.DeleteRatingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.GetProductRatingByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.SendProductRatingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetSubCategoriesByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetSubCategoriesByLabelUseCase
import pl.draribex.foapp.domain.interactor.ixdador.categories.TrackTopLevelCategoryUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeOrProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetLangsForPlayerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetAudioLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetSubtitlesLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackSupportedLanguagesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackBottomMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackMainMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.UpdateMainMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.notification.AddNotificationUseCase
import pl.draribex.foapp.domain.interactor.ixdador.notification.RemoveNotificationUseCase
import pl.draribex.foapp.domain.interactor.ixdador.notification.SystemNotificationReceivedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.notification.TrackNotificationCountUseCase
import pl.draribex.foapp.domain.interactor.ixdador.notification.TrackNotificationsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.ChangePasswordUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.GetMinAgeAllowedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.RegisterUserUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetBirthDateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetGenderUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetPasswordByTokenUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.VerifyRegistrationCodeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.payments.GetMsisdnCountryPrefixUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.CheckIsCatchupAvailableUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayListUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlaybackPreviewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayerConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.IsFreeCatchupAvailableUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.DeleteVideoSessionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.PingVideoSessionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetAlphabetForVodsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetBadgeInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetNextOttProgrammeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetProductTypeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetRecommendationsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemsByStartsWithUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetVodsByCategoryUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.clip.GetClipsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.GetOttLiveByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.GetProgrammesForOttLiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackAllGroupedLiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackAllLiveWithProgrammeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackSpecificLiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.mapper.SectionWithEpgDataDelegate
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetCatalogByLabelUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionByLabelUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TrackBookmarksForContinueWatchingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TrackMainSectionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TrackProductByCategoryIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TransformBookmarksForContinueWatchingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetEpisodeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetPlaybackableEpisodeInSerialUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonsAndCurrentSeasonEpisodesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.AddOrUpdateProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.ChangeSelectedProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.DeleteProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUidUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetMaxProfileCountUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetMaxProfileNameLengthUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackProfileAvatarsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackProfileListUseCase
import pl.draribex.foapp.domain.interactor.ixdador.rating.TrackRatingVisibilityUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetAllSearchItemsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchDocumentUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchLiveProgrammesResultUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchLivesResultUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchMoviesAndSeriesResultUseCase
import pl.draribex.foapp.domain.interactor.ixdador.settings.GetSettingsDetailsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.settings.GetSettingsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetPaymentsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingExternalTokenMethodUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LogoutUserUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.UpdateSubscriberDetailUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subtitles.GetSubtitlesSizeUseCase
import pl.draribex.foapp.view.mobile.gui.navigation.ShowOfflineViewDelegate
import pl.prilatro.redcdn.portal.BuildConfig

/**
 * The module takes effect only once it is passed to startKoin or loadKoinModules; before that,
 * none of these types can be injected. Koin looks definitions up by type at request time, so the
 * order of entries here does not affect resolution. The blank-line groups and section comments are
 * for reading only. Each entry binds exactly one type key, and consumers must request that exact
 * key.
 */
val useCaseModule = module {
    // In the inline form, Koin takes the binding key from the constructed class and resolves the
    // single get() from the parameter's declared type. If no loaded module defines that type, Koin
    // throws when TrackMainSectionUseCase is first requested, not when this module is loaded.
    factory { TrackMainSectionUseCase(get()) }
    // In the named-definition form, the type argument fixes the binding key to
    // InitApplicationUseCase. The definition value must produce that type, so a mismatch fails at
    // compile time rather than at injection.
    factory<InitApplicationUseCase>(definition = InitApplicationUseCaseFactory)

    // Each of the three menu entries is rebuilt per request. Two screens that inject
    // TrackMainMenuUseCase therefore hold separate instances, and they can share state only
    // through dependencies that are themselves singles.
    factory<TrackMainMenuUseCase>(definition = TrackMainMenuUseCaseDefinition)
    factory<TrackBottomMenuUseCase>(definition = TrackBottomMenuUseCaseDefinition)
    factory<UpdateMainMenuUseCase>(definition = UpdateMainMenuUseCaseDefinition)
    // Every value passed as definition is registered the same way, whether its name ends in
    // Factory, Definition or Provider. The suffix changes nothing about how Koin builds or scopes
    // the object; only the choice of factory or single decides that.
    factory<UpdateSubscriberDetailUseCase>(definition = UpdateSubscriberDetailUseCaseFactory)

    // The profile entries are all factories. A consumer that keeps an instance keeps that one
    // object, and asking the container again yields a new instance built from whatever its
    // dependencies resolve to at that moment.
    factory<TrackProfileListUseCase>(definition = TrackProfileListUseCaseDefinition)
    factory<TrackCurrentProfileUseCase>(definition = TrackCurrentProfileUseCaseDefinition)
    factory<GetCurrentProfileUidUseCase>(definition = GetCurrentProfileUidUseCaseFactory)
    // The two get() calls fill the two constructor parameters in order, each resolved by that
    // parameter's own type. If the constructor gains or loses a parameter, the number of get()
    // calls here must change to match, or compilation fails.
    factory { DeleteProfileUseCase(get(), get()) }
    factory<AddOrUpdateProfileUseCase>(definition = AddOrUpdateProfileUseCaseProvider)
    factory<ChangeSelectedProfileUseCase>(definition = ChangeSelectedProfileUseCaseDefinition)
    factory<GetMaxProfileCountUseCase>(definition = GetMaxProfileCountUseCaseDefinition)
    factory<GetMaxProfileNameLengthUseCase>(definition = GetMaxProfileNameLengthUseCaseDefinition)
    factory<TrackProfileAvatarsUseCase>(definition = TrackProfileAvatarsUseCaseDefinition)

    // Top-level categories and subcategories by id are bound as distinct types. Requesting one
    // never builds the other unless its definition asks for it.
    factory<TrackTopLevelCategoryUseCase>(definition = TrackTopLevelCategoryUseCaseDefinition)
    factory<GetSubCategoriesByIdUseCase>(definition = GetSubCategoriesByIdUseCaseDefinition)

    // PingVideoSessionUseCase and DeleteVideoSessionUseCase are separate factories. The objects
    // that ping and delete a video session are therefore distinct instances, and they share only
    // what their definitions resolve from singles.
    factory<GetPlayListUseCase>(definition = GetPlayListUseCaseDefinition)
    factory<GetPlayerConfigUseCase>(definition = GetPlayerConfigUseCaseFactory)
    factory<PingVideoSessionUseCase>(definition = PingVideoSessionUseCaseFactory)
    factory<DeleteVideoSessionUseCase>(definition = DeleteVideoSessionUseCaseFactory)

    // The by-id-and-type and by-id lookups are separate bindings. The latter is registered further
    // down, which makes no difference to resolution.
    factory<GetIxdaDorItemByIdAndTypeUseCase>(definition = GetIxdaDorItemByIdAndTypeUseCaseFactory)
    factory<GetEpisodeByIdUseCase>(definition = GetEpisodeByIdUseCaseFactory)

    // Section, alphabet, catalog, season and programme lookups are factories. Each screen gets its
    // own objects, so nothing cached inside one instance is visible to another.
    factory<GetSectionByLabelUseCase>(definition = GetSectionByLabelUseCaseFactory)
    factory<GetAlphabetForVodsUseCase>(definition = GetAlphabetForVodsUseCaseFactory)
    factory<GetCatalogByLabelUseCase>(definition = GetCatalogByLabelUseCaseFactory)
    factory<GetSerialSeasonsUseCase>(definition = GetSerialSeasonsUseCaseFactory)
    factory<GetSeasonEpisodesUseCase>(definition = GetSeasonEpisodesUseCaseFactory)
    factory<GetProgrammesForOttLiveUseCase>(definition = GetProgrammesForOttLiveUseCaseFactory)

    // A binding for GetRecommendationsUseCase exists only in this form. Consumers must request the
    // type itself, since no interface is bound for it here.
    factory<GetRecommendationsUseCase>(definition = GetRecommendationsUseCaseDefinition)

    // The live entries each produce a new instance per request. Two observers of
    // TrackAllLiveWithProgrammeUseCase therefore work through separate objects.
    factory<TrackAllGroupedLiveUseCase>(definition = TrackAllGroupedLiveUseCaseDefinition)
    factory<TrackAllLiveWithProgrammeUseCase>(definition = TrackAllLiveWithProgrammeUseCaseDefinition)
    factory<TrackSpecificLiveUseCase>(definition = TrackSpecificLiveUseCaseDefinition)
    factory<GetOttLiveByIdUseCase>(definition = GetOttLiveByIdUseCaseDefinition)
    factory<GetDayListUseCase>(definition = GetDayListUseCaseDefinition)

    // Settings details and the settings list are bound separately. Neither definition is tied to
    // the other by this module.
    factory<GetSettingsDetailsUseCase>(definition = GetSettingsDetailsUseCaseDefinition)
    factory<GetSettingsUseCase>(definition = GetSettingsUseCaseDefinition)

    // bookmarks
    factory<PostWatchedBookmarkUseCase>(definition = PostWatchedBookmarkUseCaseDefinition)
    // Adding and deleting favourites and tracking them are separate factories. A consumer that
    // adds a favourite and one that tracks favourites hold different instances, so a change can
    // reach the tracker only through a dependency both resolve in common.
    factory<AddFavoriteUseCase>(definition = AddFavoriteUseCaseDefinition)
    factory<DeleteBookmarkUseCase>(definition = DeleteBookmarkUseCaseDefinition)
    factory<DeleteFavoriteUseCase>(definition = DeleteFavoriteUseCaseDefinition)
    factory<TrackIsInFavoriteUseCase>(definition = TrackIsInFavoriteUseCaseDefinition)
    factory<UpdateBookmarksUseCase>(definition = UpdateBookmarksUseCaseDefinition)
    factory<InvalidateBookmarksUseCase>(definition = InvalidateBookmarksUseCaseDefinition)
    factory<TrackWatchBookmarksUseCase>(definition = TrackWatchBookmarksUseCaseDefinition)
    factory<TrackFavoriteUseCase>(definition = TrackFavoriteUseCaseDefinition)
    factory<GetBookmarkPlayTimeByIdUseCase>(definition = GetBookmarkPlayTimeByIdUseCaseDefinition)

    // bookmarks config
    factory<GetBookmarkMinTimeUseCase>(definition = GetBookmarkMinTimeUseCaseDefinition)
    // The bookmark config getters are factories, so each injection runs its definition again
    // rather than reusing an earlier result held by another consumer.
    factory<GetBookmarkMaxAgeUseCase>(definition = GetBookmarkMaxAgeUseCaseDefinition)
    factory<GetBookmarkPercentageWatchedUseCase>(definition = GetBookmarkPercentageWatchedUseCaseFactory)
    // IsFullyWatchedUseCase is grouped with the config getters, but grouping plays no part in
    // resolution. Any use of those getters comes from its own definition, not from its placement
    // here.
    factory<IsFullyWatchedUseCase>(definition = IsFullyWatchedUseCaseFactory)

    // The tracking and transforming use cases for continue watching are bound as two types.
    // Injecting one creates the other only if its definition requests it.
    factory<TrackBookmarksForContinueWatchingUseCase>(definition = TrackBookmarksForContinueWatchingUseCaseFactory)
    factory<TransformBookmarksForContinueWatchingUseCase>(definition = TransformBookmarksForContinueWatchingUseCaseFactory)


    factory<GetPlaybackStartTimeUseCase>(definition = GetPlaybackStartTimeUseCaseFactory)
    // The STB branch of the online-state entry below also requests TrackSignInStatusUseCase
    // directly. Removing or renaming this binding would make that branch fail at resolution in
    // builds where IS_STB is true, while the market branch would keep working.
    factory<TrackSignInStatusUseCase>(definition = TrackSignInStatusUseCaseFactory)
    factory<GetMsisdnCountryPrefixUseCase>(definition = GetMsisdnCountryPrefixUseCaseFactory)
    // LogoutUserUseCase is a factory like the login use cases below. Logging in and logging out
    // happen through separate objects unless their definitions share a single dependency.
    factory<LogoutUserUseCase>(definition = LogoutUserUseCaseFactory)
    factory<GetSearchMoviesAndSeriesResultUseCase>(definition = GetSearchMoviesAndSeriesResultUseCaseFactory)
    factory<GetSearchLivesResultUseCase>(definition = GetSearchLivesResultUseCaseFactory)
    factory<GetSearchLiveProgrammesResultUseCase>(definition = GetSearchLiveProgrammesResultUseCaseFactory)
    factory<GetIxdaDorItemByIdUseCase>(definition = GetIxdaDorItemByIdUseCaseDefinition)
    factory<GetIxdaDorItemsByStartsWithUseCase>(definition = GetIxdaDorItemsByStartsWithUseCaseDefinition)
    // Standard login and external-token login are bound as two unrelated types. A consumer chooses
    // the path by the type it injects, not by any switch in this module.
    factory<LoginUserUsingStandardMethodUseCase>(definition = LoginUserUsingStandardMethodUseCaseDefinition)
    factory<LoginUserUsingExternalTokenMethodUseCase>(definition = LoginUserUsingExternalTokenMethodUseCaseDefinition)
    factory<GetExitPermissionUseCase>(definition = GetExitPermissionUseCaseDefinition)
    factory<GetLoginPermissionUseCase>(definition = GetLoginPermissionUseCaseDefinition)
    factory<GetLogoutPermissionUseCase>(definition = GetLogoutPermissionUseCaseDefinition)
    // Kids-mode checking and adult PIN verification are independent factories. Each call site gets
    // fresh objects, so any PIN attempt state inside one instance is not seen by another.
    factory<CheckIsKidsModeUseCase>(definition = CheckIsKidsModeUseCaseDefinition)
    factory<VerifyAdultPinUseCase>(definition = VerifyAdultPinUseCaseDefinition)
    factory<GetBadgeInfoUseCase>(definition = GetBadgeInfoUseCaseDefinition)

    // Products by category id and subcategories by label are bound next to each other, but they
    // are resolved independently by type.
    factory<TrackProductByCategoryIdUseCase>(definition = TrackProductByCategoryIdUseCaseDefinition)
    factory<GetSubCategoriesByLabelUseCase>(definition = GetSubCategoriesByLabelUseCaseDefinition)

    // The add, track and remove notification use cases are separate instances per consumer. Shared
    // notification state, if any, must come from what their definitions inject.
    factory<AddNotificationUseCase>(definition = AddNotificationUseCaseDefinition)
    factory<TrackNotificationsUseCase>(definition = TrackNotificationsUseCaseDefinition)
    factory<RemoveNotificationUseCase>(definition = RemoveNotificationUseCaseDefinition)

    // The analytics event use cases are factories. Each screen that reports an event builds its
    // own reporter object when it is injected.
    factory<StartAnalyticsUseCase>(definition = StartAnalyticsUseCaseDefinition)
    factory<UpdatePushTokenUseCase>(definition = UpdatePushTokenUseCaseDefinition)
    factory<AddPlayerEventUseCase>(definition = AddPlayerEventUseCaseDefinition)
    factory<AddToFavouritesEventUseCase>(definition = AddToFavouritesEventUseCaseDefinition)
    factory<ChangeProfileEventUseCase>(definition = ChangeProfileEventUseCaseDefinition)
    factory<LoginEventUseCase>(definition = LoginEventUseCaseDefinition)
    factory<ReportShowAppViewUseCase>(definition = ReportShowAppViewUseCaseDefinition)
    factory<ReportShowSignUpFormEventUseCase>(definition = ReportShowSignUpFormEventUseCaseDefinition)

    // GDPR
    factory<ShouldShowConsentBannerUseCase>(definition = ShouldShowConsentBannerUseCaseDefinition)
    // ShouldShowConsentBannerUseCase and GetGdprConsentUseCase are separate bindings. Neither is
    // built when only the other is requested.
    factory<GetGdprConsentUseCase>(definition = GetGdprConsentUseCaseDefinition)

    factory<TrackVendorConsentUseCase>(definition = TrackVendorConsentUseCaseFactory)
    factory<TrackSDKAllowedUseCase>(definition = TrackSDKAllowedUseCaseFactory)
    factory<GetVodsByCategoryUseCase>(definition = GetVodsByCategoryUseCaseFactory)

    // The notification count, system-notification, payments and subscriber-detail entries follow
    // the same named-definition form. Each binding key is the type argument written here.
    factory<TrackNotificationCountUseCase>(definition = TrackNotificationCountUseCaseFactory)
    factory<SystemNotificationReceivedUseCase>(definition = SystemNotificationReceivedUseCaseFactory)
    factory<GetPaymentsUseCase>(definition = GetPaymentsUseCaseFactory)
    factory<GetSubscriberDetailUseCase>(definition = GetSubscriberDetailUseCaseFactory)
    factory<TrackSubscriberDetailUseCase>(definition = TrackSubscriberDetailUseCaseFactory)

    // SetProductForGemiusStreamUseCase is registered on its own, separately from the player
    // analytics use cases below. Being a factory, each injection gives a new instance.
    factory<SetProductForGemiusStreamUseCase>(definition = SetProductForGemiusStreamUseCaseFactory)

    // The language setters, getters and trackers are factories. A value a consumer reads stays
    // tied to the instance it injected, while a new request builds a new object.
    factory<SetLanguageUseCase>(definition = SetLanguageUseCaseFactory)
    factory<GetCurrentLanguageUseCase>(definition = GetCurrentLanguageUseCaseFactory)
    factory<TrackCurrentLanguageUseCase>(definition = TrackCurrentLanguageUseCaseFactory)
    factory<TrackSupportedLanguagesUseCase>(definition = TrackSupportedLanguagesUseCaseDefinition)
    factory<GetLangsForPlayerUseCase>(definition = GetLangsForPlayerUseCaseDefinition)
    // The constructor call is visible here, unlike in the named-definition entries. A new
    // constructor parameter needs a matching get() in this line, or the build fails.
    factory { SetAudioLanguageUseCase(get()) }
    factory { SetSubtitlesLanguageUseCase(get()) }

    // Nothing is injected, and each request creates a new delegate, so consumers never share one
    // SectionWithEpgDataDelegate.
    factory { SectionWithEpgDataDelegate() }
    // Three get() calls fill three constructor parameters in order, each by its declared type. All
    // three must be bound in a loaded module, or the first request for this use case throws.
    factory { GetPlaybackableEpisodeInSerialUseCase(get(), get(), get()) }
    factory { GetNextOttProgrammeUseCase(get()) }
    // TrackNetworkStateUseCase and GetNetworkStateUseCase are bound as their concrete classes. The
    // online-state entry below requests them by those exact types, so binding either one only
    // under an interface would break that lookup.
    factory { TrackNetworkStateUseCase(get()) }
    factory { GetNetworkStateUseCase(get()) }
    // GetProductTypeByIdUseCase and AddPlayerErrorUseCase each take one dependency, resolved by
    // the parameter's type at each request.
    factory { GetProductTypeByIdUseCase(get()) }
    factory { AddPlayerErrorUseCase(get()) }
    // This is the only entry bound to an interface. Consumers must ask for
    // ITrackOnlineStateUseCase, because neither TrackOnlineStateUseCaseStb nor
    // TrackOnlineStateUseCaseMarket is registered in this module as its own type. Being a factory,
    // the block runs on every request, and each run builds the chosen class with new instances of
    // its factory-made dependencies.
    factory<ITrackOnlineStateUseCase> {
        // BuildConfig.IS_STB is fixed for a given build, so within one build this branch always
        // picks the same class. It is still evaluated at each request, not once when the module is
        // loaded.
        if (BuildConfig.IS_STB) {
            // For example, in a build where IS_STB is true, get<ITrackOnlineStateUseCase>()
            // returns a TrackOnlineStateUseCaseStb holding three new objects: the
            // network-tracking, network-state and sign-in-status use cases. The explicit type
            // arguments pin each lookup to the concrete-class bindings registered above.
            TrackOnlineStateUseCaseStb(
                get<TrackNetworkStateUseCase>(),
                get<GetNetworkStateUseCase>(),
                get<TrackSignInStatusUseCase>()
            )
        } else {
            // Market builds pass only the two network use cases, so sign-in status plays no part
            // in building this implementation.
            TrackOnlineStateUseCaseMarket(
                get<TrackNetworkStateUseCase>(),
                get<GetNetworkStateUseCase>()
            )
        }
    }
    // The playback preview, kid-mode switching and synchronous auth entries are factories. Each
    // call site holds its own object even though these entries sit next to the single below.
    factory<GetPlaybackPreviewUseCase>(definition = GetPlaybackPreviewUseCaseProvider)
    factory<SwitchForcingKidModeUseCase>(definition = SwitchForcingKidModeUseCaseProvider)
    factory<SwitchForcingKidModeOrProfileUseCase>(definition = SwitchForcingKidModeOrProfileUseCaseProvider)
    factory<GetAuthTokenSyncUseCase>(definition = GetAuthTokenSyncUseCaseProvider)
    factory<GetBasicAuthSyncUseCase>(definition = GetBasicAuthSyncUseCaseProvider)
    // As a single, this is built once on first request and then returned to every consumer for the
    // container's lifetime, so any state it holds is shared across the app. Changing it to a
    // factory would give each consumer its own instance and split that state.
    single<HttpSessionKeeperUseCase>(definition = HttpSessionKeeperUseCaseProvider)
    // The rating lookup, rating sending and rating visibility entries are separate factories.
    // Sending a rating through one instance does not touch another consumer's lookup instance.
    factory<GetProductRatingByIdUseCase>(definition = GetProductRatingByIdUseCaseProvider)
    factory<SendProductRatingUseCase>(definition = SendProductRatingUseCaseProvider)
    factory<TrackRatingVisibilityUseCase>(definition = TrackRatingVisibilityUseCaseProvider)
    factory<TrackRatingActiveUseCase>(definition = TrackRatingActiveUseCaseProvider)
    // The ad configuration and Gemius info entries are bound by their own types. Tracking and
    // one-off getting of Gemius info are separate objects.
    factory<GetFreewheelConfigurationUseCase>(definition = GetFreewheelConfigurationUseCaseDefinition)
    factory<GetGemiusInfoUseCase>(definition = GetGemiusInfoUseCaseDefinition)
    factory<TrackGemiusInfoUseCase>(definition = TrackGemiusInfoUseCaseDefinition)
    factory<GetDetailScreenBannerAdConfigUseCase>(definition = GetDetailScreenBannerAdConfigUseCaseDefinition)
    factory<GetAllSearchItemsUseCase>(definition = GetAllSearchItemsUseCaseDefinition)
    factory<GetSearchDocumentUseCase>(definition = GetSearchDocumentUseCaseDefinition)
    // GetClipsUseCase is the last factory before the shared parser. Placement has no effect on
    // resolution.
    factory<GetClipsUseCase>(definition = GetClipsUseCaseDefinition)
    // This is a single, so every consumer shares one parser built on first lookup. Its
    // dependency is captured once then and is not re-resolved on later lookups.
    single<DeeplinkParser>(definition = DeeplinkParserDefinition)
    // Rating deletion, account redirect URI and captcha are independent factories, each rebuilt
    // per request.
    factory<DeleteRatingUseCase>(definition = DeleteRatingUseCaseDefinition)
    factory<GetMyAccountRedirectUriUseCase>(definition = GetMyAccountRedirectUriUseCaseDefinition)
    factory<GetCaptchaUseCase>(definition = GetCaptchaUseCaseDefinition)

    // The agreement, registration, code verification and password entries are factories.
    // Registration steps run through whichever instances each screen injects, not through one
    // shared flow object.
    factory<GetAgreementsUseCase>(definition = GetAgreementsUseCaseDefinition)
    factory<RegisterUserUseCase>(definition = RegisterUserUseCaseDefinition)
    factory<VerifyRegistrationCodeUseCase>(definition = VerifyRegistrationCodeUseCaseDefinition)
    factory<SetPasswordByTokenUseCase>(definition = SetPasswordByTokenUseCaseDefinition)
    factory<ChangePasswordUseCase>(definition = ChangePasswordUseCaseDefinition)

    // The minimum age, birth date and gender entries are resolved by type, with each injection
    // building a new instance.
    factory<GetMinAgeAllowedUseCase>(definition = GetMinAgeAllowedUseCaseDefinition)
    factory<SetBirthDateUseCase>(definition = SetBirthDateUseCaseDefinition)
    factory<SetGenderUseCase>(definition = SetGenderUseCaseDefinition)

    // The ad event, buffering-time, video-progress and credential-refresh entries are factories.
    // Progress reporting from two players would use two objects.
    factory<AddAdEventUseCase>(definition = AddAdEventUseCaseDefinition)
    factory<GetMinBufferingTimeUseCase>(definition = GetMinBufferingTimeUseCaseDefinition)
    factory<AddVideoProgressEventUseCase>(definition = AddVideoProgressEventUseCaseDefinition)
    factory<RefreshIpressoAnalyticsCredentialsUseCase>(definition = RefreshIpressoAnalyticsCredentialsUseCaseDefinition)
    // ShowOfflineViewDelegate comes from the view package but is bound here with the use cases. It
    // is a factory, so each class that injects it gets its own delegate.
    factory<ShowOfflineViewDelegate>(definition = ShowOfflineViewDelegateDefinition)
    factory<TrackMissingAgreementsChangeUseCase>(definition = TrackMissingAgreementsChangeUseCaseDefinition)
    factory<GetSubtitlesSizeUseCase>(definition = GetSubtitlesSizeUseCaseDefinition)

    // GetAboutUseCase is bound alone by its type, and a new instance is built for each request.
    factory<GetAboutUseCase>(definition = GetAboutUseCaseDefinition)

    // The free-catchup check and the general catchup check are bound as two types. A consumer gets
    // whichever it injects, and this module does not tie the two together.
    factory<IsFreeCatchupAvailableUseCase>(definition = IsFreeCatchupAvailableUseCaseDefinition)
    factory<CheckIsCatchupAvailableUseCase>(definition = CheckIsCatchupAvailableUseCaseDefinition)
    factory<GetSeasonsAndCurrentSeasonEpisodesUseCase>(definition = GetSeasonsAndCurrentSeasonEpisodesUseCaseDefinition)
    // The API version and social-login URL entries close the module. Like most entries, they are
    // factories keyed by the type argument written here.
    factory<GetApiVersionUseCase>(definition = GetApiVersionUseCaseDefinition)
    factory<GetSocialLoginUrlUseCase>(definition = GetSocialLoginUrlUseCaseDefinition)
}
