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

/**
 * Almost every entry is a factory, so Koin runs the lambda again on every lookup and no consumer
 * shares an instance with another. Each get() is resolved by the constructor parameter type at its
 * position when the lambda runs. A binding missing from the other modules therefore fails at the
 * first lookup of the use case that needs it, not when this module is loaded.
 */
val useCaseModule = module {
    factory { TrackMainSectionUseCase(get(), get()) }
    // Every get() here is resolved anew on each lookup. Any factory-bound dependency among the
    // eight is therefore freshly built for each InitApplicationUseCase instance.
    factory { InitApplicationUseCase(get(), get(), get(), get(), get(), get(), get(), get()) }

    // FeConfiguration values are read each time the factory runs, not once when the module loads.
    // Every new instance takes whatever ordering id is current at its creation.
    factory { TrackMainMenuUseCase(get(), FeConfiguration.menuItemsOrderId) }
    // The bottom menu gets its own ordering id, separate from the main menu above, so the two can
    // be ordered independently.
    factory { TrackBottomMenuUseCase(get(), FeConfiguration.bottomMenuItemsOrderId) }
    factory { UpdateMainMenuUseCase(get()) }
    // This is written with its full package name, but it names the same class as the import, so
    // the definition is keyed by that type.
    factory { pl.draribex.foapp.domain.interactor.ixdador.subscriber.UpdateSubscriberDetailUseCase(get(), get()) }

    factory { TrackProfileListUseCase(get()) }
    factory { TrackCurrentProfileUseCase(get()) }
    factory { GetCurrentProfileUidUseCase(get()) }
    factory { DeleteProfileUseCase(get()) }
    factory { AddOrUpdateProfileUseCase(get()) }
    factory { ChangeSelectedProfileUseCase(get()) }
    factory { GetMaxProfileCountUseCase(get()) }
    factory { GetMaxProfileNameLengthUseCase(get()) }
    factory { TrackProfileAvatarsUseCase(get()) }

    // This uses the same categoryItemsOrderId as GetVodsByCategoryUseCase, so top-level categories
    // and the VOD-by-category lookup always share one ordering setting.
    factory { TrackTopLevelCategoryUseCase(get(), FeConfiguration.categoryItemsOrderId) }
    factory { GetSubCategoriesByIdUseCase(get()) }

    factory { GetPlayListUseCase(get(), get()) }
    factory { GetPlayerConfigUseCase(get()) }
    factory { PingVideoSessionUseCase(get()) }
    factory { DeleteVideoSessionUseCase(get()) }

    factory { GetIxdaDorItemByIdAndTypeUseCase(get()) }
    factory { GetEpisodeByIdUseCase(get(), get()) }

    factory { GetSectionByLabelUseCase(get(), get()) }
    factory { GetAlphabetForVodsUseCase(get()) }
    factory { GetCatalogByLabelUseCase(get(), get()) }
    // Seasons and episodes take separate ordering ids. Changing one does not reorder the other.
    factory { GetSerialSeasonsUseCase(get(), FeConfiguration.serialSeasonsOrderId) }
    factory { GetSeasonEpisodesUseCase(get(), FeConfiguration.serialEpisodesOrderId) }
    // All seven arguments are resolved by type, so two constructor parameters of the same type
    // would both receive the same binding.
    factory { GetProgrammesForOttLiveUseCase(get(), get(), get(), get(), get(), get(), get()) }

    factory { GetRecommendationsUseCase(get()) }

    factory { TrackAllGroupedLiveUseCase(get(), get(), get(), get()) }
    factory { TrackAllLiveWithProgrammeUseCase(get(), get()) }
    factory { TrackSpecificLiveUseCase(get(), get()) }
    factory { GetOttLiveByIdUseCase(get(), get()) }
    // Koin keys a definition by the lambda's static return type, and the cast pins that type to
    // GetDayListUseCase, so consumers must ask for exactly this type. The list type and the count
    // of 10 are fixed here, so every injected instance uses the same settings.
    factory { GetDayListUseCase(get(), GetDayListUseCase.Companion.DaysListType.ONLY_LIVE_CATEGORIES, 10) as GetDayListUseCase }

    // The section and the preview length are fixed from IxdaDorApi constants, not resolved from
    // the container. Every instance works on the same settings section.
    factory { GetSettingsDetailsUseCase(get(), IxdaDorApi.SETTINGS_SECTION, IxdaDorApi.SETTINGS_PREVIEW_MAX_LENGTH) }
    // A new map is built each time this factory runs, and the entries are passed in by key, not
    // looked up from the container. The key names given here are the ones GetSettingsUseCase
    // receives.
    factory { GetSettingsUseCase(get(), get(), get(), get(), mapOf(
        "oklyIdAppKey" to "<OKLY_ID_APP_KEY>",
        "oklyClientSecret" to "<OKLY_CLIENT_SECRET>"
    )) }

    // bookmarks
    factory { PostWatchedBookmarkUseCase(get(), get(), FeConfiguration.updateWatchedDelay, get()) }
    factory { AddFavoriteUseCase(get(), get()) }
    factory { DeleteBookmarkUseCase(get()) }
    factory { DeleteFavoriteUseCase(get()) }
    factory { TrackIsInFavoriteUseCase(get()) }
    factory { UpdateBookmarksUseCase(get()) }
    factory { InvalidateBookmarksUseCase(get()) }
    factory { TrackWatchBookmarksUseCase(get(), get()) }
    factory { TrackFavoriteUseCase(get()) }
    factory { GetBookmarkPlayTimeByIdUseCase(get()) }

    // bookmarks config
    factory { GetBookmarkMinTimeUseCase(get()) }
    factory { GetBookmarkMaxAgeUseCase(get()) }
    factory { GetBookmarkPercentageWatchedUseCase(get()) }
    factory { IsFullyWatchedUseCase(get(), get()) }

    factory { TrackBookmarksForContinueWatchingUseCase(get(), get()) }
    // All seven arguments are resolved by type at creation. Because this is a factory, each
    // instance gets its own factory-bound dependencies.
    factory { TransformBookmarksForContinueWatchingUseCase(get(), get(), get(), get(), get(), get(), get()) }


    factory { GetPlaybackStartTimeUseCase(get()) }
    factory { TrackSignInStatusUseCase(get()) }
    // The prefix sort order comes from FeConfiguration, so every instance sorts country prefixes
    // the same way.
    factory { GetMsisdnCountryPrefixUseCase(get(), FeConfiguration.prefixSortOrder) }
    factory { LogoutUserUseCase(get()) }
    // This takes no dependencies, so each lookup only allocates a new instance.
    factory { GetSearchMoviesAndSeriesResultUseCase() }
    // This takes no dependencies, so each lookup only allocates a new instance.
    factory { GetSearchLivesResultUseCase() }
    factory { GetSearchLiveProgrammesResultUseCase(get(), get()) }
    // Episode ordering for single-item lookups comes from episodesOrderId, not the
    // serialEpisodesOrderId used by GetSeasonEpisodesUseCase.
    factory { GetIxdaDorItemByIdUseCase(get(), FeConfiguration.episodesOrderId) }
    factory { GetIxdaDorItemsByStartsWithUseCase(get(), get(), get(), get(), get(), get()) }
    factory { LoginUserUsingStandardMethodUseCase(get()) }
    factory { LoginUserUsingExternalTokenMethodUseCase(get()) }
    factory { GetExitPermissionUseCase(get()) }
    factory { GetLoginPermissionUseCase(get()) }
    factory { GetLogoutPermissionUseCase(get()) }
    factory { CheckIsKidsModeUseCase(get()) }
    factory { VerifyAdultPinUseCase(get(), get()) }
    factory { GetBadgeInfoUseCase(get(), get()) }

    factory { TrackProductByCategoryIdUseCase(get(), get(), get(), get()) }
    factory { GetSubCategoriesByLabelUseCase(get()) }

    factory { AddNotificationUseCase(get()) }
    factory { TrackNotificationsUseCase(get()) }
    factory { RemoveNotificationUseCase(get()) }

    factory { StartAnalyticsUseCase(get(), get(), get()) }
    factory { UpdatePushTokenUseCase(get()) }
    factory { AddPlayerEventUseCase(get(), get(), get()) }
    factory { AddToFavouritesEventUseCase(get()) }
    factory { ChangeProfileEventUseCase(get()) }
    factory { LoginEventUseCase(get()) }
    factory { ReportShowAppViewUseCase(get()) }
    factory { ReportShowSignUpFormEventUseCase(get()) }

    // GDPR
    factory { ShouldShowConsentBannerUseCase(get(), get()) }
    factory { GetGdprConsentUseCase(get()) }

    factory { TrackVendorConsentUseCase(get(), get()) }
    factory { TrackSDKAllowedUseCase(get()) }
    // The ordering id is shared with TrackTopLevelCategoryUseCase, so changing
    // categoryItemsOrderId affects both.
    factory { GetVodsByCategoryUseCase(get(), get(), get(), get(), FeConfiguration.categoryItemsOrderId) }

    factory { TrackNotificationCountUseCase(get()) }
    factory { SystemNotificationReceivedUseCase(get()) }
    factory { GetPaymentsUseCase(get()) }
    factory { GetSubscriberDetailUseCase(get()) }
    factory { TrackSubscriberDetailUseCase(get()) }

    // Three dependencies are resolved by type each time a consumer asks for this use case.
    factory {
        SetProductForGemiusStreamUseCase(
            get(), get(), get()
        )
    }

    factory {
        // Each language use case below is a separate factory with one type-resolved dependency, so
        // setting and reading the language go through whatever that shared binding holds.
        SetLanguageUseCase(
            get()
        )
    }
    factory {
        GetCurrentLanguageUseCase(
            get()
        )
    }
    factory {
        TrackCurrentLanguageUseCase(
            get()
        )
    }
    factory {
        TrackSupportedLanguagesUseCase(
            get()
        )
    }
    factory {
        GetLangsForPlayerUseCase(
            get()
        )
    }
    factory {
        SetAudioLanguageUseCase(
            get()
        )
    }
    factory {
        SetSubtitlesLanguageUseCase(
            get()
        )
    }

    // The last argument uses the qualifier "refreshTime", so it only matches a definition
    // registered under that exact name. An unqualified definition of the same type will not
    // satisfy it, and renaming the qualifier in either place breaks resolution at runtime.
    factory { SectionWithEpgDataDelegate(get(), get(), get(), get(), get(), get(), get(), get(named("refreshTime"))) }
    factory { GetPlaybackableEpisodeInSerialUseCase(get(), get()) }
    factory { GetNextOttProgrammeUseCase(get(), get()) }
    // Tracking and one-shot network state are separate factories. Each lookup gets a new instance
    // over the same resolved dependency.
    factory { TrackNetworkStateUseCase(get()) }
    factory { GetNetworkStateUseCase(get()) }
    factory { GetProductTypeByIdUseCase(get(), get()) }
    factory { AddPlayerErrorUseCase(get(), get(), get()) }
    factory { ITrackOnlineStateUseCase(get()) }
    factory { GetPlaybackPreviewUseCase(get(), get()) }
    // Both kid-mode switches take two type-resolved dependencies. Neither is a single, so
    // consumers never share an instance.
    factory { SwitchForcingKidModeUseCase(get(), get()) }
    factory { SwitchForcingKidModeOrProfileUseCase(get(), get()) }
    // This factory and the basic-auth one below are built fresh per lookup, while
    // HttpSessionKeeperUseCase, declared after them, is shared app-wide.
    factory { GetAuthTokenSyncUseCase(get()) }
    factory { GetBasicAuthSyncUseCase(get(), get()) }
    // This is one of only two singles here, DeeplinkParser being the other. Koin builds it on
    // first lookup and hands that same instance to every consumer for the life of the container.
    // The two dependencies it receives are fixed at that moment, so factory-bound ones are not
    // rebuilt for it later. Turning it into a factory would give each consumer its own copy, and
    // nothing one copy holds would be seen by the others.
    single { HttpSessionKeeperUseCase(get(), get()) }
    factory { GetProductRatingByIdUseCase(get(), get()) }
    factory { SendProductRatingUseCase(get(), get()) }
    factory { TrackRatingVisibilityUseCase(get(), get()) }
    factory { TrackRatingActiveUseCase(get()) }
    factory { GetFreewheelConfigurationUseCase(get(), get()) }
    factory { GetGemiusInfoUseCase(get()) }
    factory { TrackGemiusInfoUseCase(get(), get(), get()) }
    factory { GetDetailScreenBannerAdConfigUseCase(get(), get()) }
    // The seven dependencies come from the container, but the list offset comes from
    // FeConfiguration when the factory runs, so every instance starts paging at the current
    // configured offset.
    factory { GetAllSearchItemsUseCase(get(), get(), get(), get(), get(), get(), get(), FeConfiguration.searchListOffset) }
    factory { GetSearchDocumentUseCase(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { GetClipsUseCase(get()) }
    // This is a single, so every consumer shares one parser built on first lookup. Its four
    // dependencies are captured once then and are not re-resolved on later lookups.
    single { DeeplinkParser(get(), get(), get(), get()) }
    factory { DeleteRatingUseCase(get(), get()) }
    factory { GetMyAccountRedirectUriUseCase(get()) }
    factory { GetCaptchaUseCase(get()) }

    factory { GetAgreementsUseCase(get()) }
    factory { RegisterUserUseCase(get()) }
    factory { VerifyRegistrationCodeUseCase(get()) }
    factory { SetPasswordByTokenUseCase(get()) }
    factory { ChangePasswordUseCase(get()) }

    factory { GetMinAgeAllowedUseCase(get()) }
    factory { SetBirthDateUseCase(get()) }
    factory { SetGenderUseCase(get()) }

    factory { AddAdEventUseCase(get(), get()) }
    factory { GetMinBufferingTimeUseCase(get(), get()) }
    factory { AddVideoProgressEventUseCase(get(), get()) }
    factory { RefreshIpressoAnalyticsCredentialsUseCase(get(), get(), get()) }
    factory { ShowOfflineViewDelegate(get(), get()) }
    factory { TrackMissingAgreementsChangeUseCase(get()) }
    factory { GetSubtitlesSizeUseCase(get()) }

    factory { GetAboutUseCase(get()) }

    factory { IsFreeCatchupAvailableUseCase(get()) }
    factory { CheckIsCatchupAvailableUseCase(get()) }
    factory { GetSeasonsAndCurrentSeasonEpisodesUseCase(get(), get(), get(), get(), get()) }
    factory { GetApiVersionUseCase(get()) }
    factory { GetSocialLoginUrlUseCase(get()) }
}
