/*
 * Registers the app's use cases in a Koin module so that screens and other components can ask Koin
 * for them. Every entry is a `factory`, so each request builds a new instance, and each `get()`
 * inside it pulls a constructor argument from definitions registered elsewhere, matched by type.
 * `BuildConfig.IS_STB` picks the online-state tracker and a Chromecast flag at build level.
 * Several dependencies are fetched with `parametersOf(BlockadeContentHelper.isBlockadeContent)`,
 * so the flag's value when the use case is created shapes what it receives.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerErrorUseCase
import pl.draribex.foapp.domain.interactor.device.GetNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.device.ITrackOnlineStateUseCase
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.device.TrackOnlineStateUseCaseMarket
import pl.draribex.foapp.domain.interactor.device.TrackOnlineStateUseCaseStb
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetAudioLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetSubtitlesLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetNextOttProgrammeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetProductTypeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.mapper.SectionWithEpgDataDelegate
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TrackMainSectionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetPlaybackableEpisodeInSerialUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.DeleteProfileUseCase
import pl.prilatro.redcdn.portal.BuildConfig

/**
 * Koin resolves these definitions only when something asks for them. If a dependency has no
 * definition in any loaded module, the failure appears at that request and not when the module
 * loads.
 */
val useCaseModule = module {
    // Each `get()` matches one constructor parameter by its type, so the number of `get()` calls
    // must equal the constructor's arity. Changing a constructor means updating the matching line
    // here.
    factory { GetBookmarkUseCase(get(), get()) }

    factory { RemoveBookmarkUseCase(get(), get()) }
    factory { FlushAllBookmarksUseCase(get(), get()) }

    factory { IsBookmarkedUseCase(get(), get()) }
    factory { IsFullyWatchedUseCase(get(), get(), get()) }
    factory { SetBookmarkUseCase(get(), get()) }

    factory { GetAppPrefsUseCase(get()) }
    factory { SetAppPrefsUseCase(get()) }

    factory { GetUserPrefsUseCase(get()) }
    factory { SetUserPrefsUseCase(get()) }

    factory { GetStartUpUseCase(get()) }

    factory { CheckLinkUseCase(get()) }

    factory { StartWizardUseCase(get()) }
    factory { FinishWizardUseCase(get()) }
    factory { GetWizardUseCase(get()) }

    factory { CheckEmailOrPhoneNumberExistenceUseCase(get()) }
    factory { RegisterUseCase(get()) }
    factory { SignInUseCase(get()) }
    factory { SignInMarketUseCase(get(), get(), get()) }
    factory { SignOutUseCase(get(), get()) }
    factory { ForgotPasswordUseCase(get()) }
    factory { GetSignInStatusUseCase(get()) }
    factory { GetRegisterStatusUseCase(get()) }

    factory { AddToFavouritesUseCase(get(), get()) }
    factory { RemoveFromFavouritesUseCase(get(), get()) }
    factory { GetFavouritesUseCase(get(), get()) }

    factory { GetOttChannelProgrammesUseCase(get(), get()) }
    factory { GetOttProgrammeUseCase(get(), get()) }
    factory { GetChannelsUseCase(get(), get()) }
    factory { SearchChannelsUseCase(get(), get(), get()) }
    factory { GetNextOttProgrammeUseCase(get()) }

    factory { AddProfileUseCase(get(), get()) }

    factory { GetRecentlyWatchedUseCase(get(), get()) }

    factory { GetYandexApiTokenUseCase(get()) }
    factory { GetYandexDeviceCodeUseCase(get()) }
    factory { ActivateYandexTokenUseCase(get(), get(), get()) }
    factory { GetYandexRemoteDeviceListUseCase(get(), get()) }
    factory { SendTransferItemsToYandexClientUseCase(get()) }
    factory { GetYandexDrmLicenseUrlUseCase(get()) }
    factory { ResetYandexTokenUseCase(get(), get()) }

    factory { AddPlayerErrorUseCase(get()) }

    factory { TrackSignInStatusUseCase(get()) }

    factory { GetPurchaseUseCase(get(), get()) }

    factory { GetCustomAuthTypeUseCase(get()) }

    factory { GetCustomAuthHeaderUseCase(get()) }

    factory { GetCustomAuthDataUseCase(get()) }

    factory { SetAudioLanguageUseCase(get()) }
    factory { SetSubtitlesLanguageUseCase(get()) }

    factory { StartSwitchPaymentUserUseCase(get()) }

    factory { SendGiftPinUseCase(get()) }
    factory { GetPartnerPinUseCase(get()) }

    // Takes no arguments, so it can be resolved without any other module being loaded.
    factory { SectionWithEpgDataDelegate() }

    factory { GetProductListUseCase(get(), get(), get(), get()) }
    factory { GetRecommendedEpisodesUseCase(get(), get()) }

    factory { TrackNetworkStateUseCase(get()) }
    factory { GetNetworkStateUseCase(get()) }

    // STB builds also follow the sign-in status
    factory<ITrackOnlineStateUseCase> {
        // `BuildConfig.IS_STB` is fixed when the app is built, so every resolution in one build
        // takes the same branch. Callers request `ITrackOnlineStateUseCase` and receive whichever
        // implementation that branch creates.
        if (BuildConfig.IS_STB) {
            // The explicit type arguments name the exact definitions to look up, since each
            // parameter is declared with the concrete use case class.
            TrackOnlineStateUseCaseStb(
                get<TrackNetworkStateUseCase>(),
                get<GetNetworkStateUseCase>(),
                get<TrackSignInStatusUseCase>()
            )
        } else {
            // Gets only the two network-state dependencies. The sign-in tracker is not passed on
            // this branch.
            TrackOnlineStateUseCaseMarket(
                get<TrackNetworkStateUseCase>(),
                get<GetNetworkStateUseCase>()
            )
        }
    }

    factory { GetRecentlyWatchedForSingleUserUseCase(get(), get()) }
    factory { GetRecentlyWatchedProductsUseCase(get(), get()) }

    factory { SaveSerialsBookmarksToDatabaseUseCase(get(), get()) }
    factory { SaveRecentlyWatchedToDatabaseUseCase(get(), get()) }
    factory { SaveCollectionsToDatabaseUseCase(get()) }
    // Registered next to `SaveCollectionsToDatabaseUseCase` as its own type, so callers choose
    // between the two by requesting the class they need.
    factory { SaveCollectionsToDatabaseUseCaseBlockadeContent(get()) }
    factory { SaveMoviesToDatabaseUseCase(get()) }
    factory { SaveSeriesToDatabaseUseCase(get()) }
    factory { SaveFilterVodDataToDatabaseUseCase(get()) }
    factory { SaveFilterVodDataToDatabaseUseCaseBlockadContent(get()) }

    factory { GetSerialDetailsUseCase(get()) }
    factory { GetMovieDetailsUseCase(get()) }

    factory { DeleteProfileUseCase(get(), get()) }

    factory { SetYandexPinUseCase(get()) }
    factory { GetYandexPinUseCase(get()) }

    factory { GetAvConnectionStateUseCase(get()) }
    // The third argument is the inverse of the STB flag: `true` on non-STB builds and `false` on
    // STB builds.
    factory { OnChromecastSwitchUseCase(get(), get(), !BuildConfig.IS_STB) }
    // Named arguments tie each resolved dependency to its parameter, so reordering the constructor
    // does not silently swap them.
    factory {
        OnControlStateChangedUseCase(
            onChromecastSwitchUseCase = get<OnChromecastSwitchUseCase>(),
            getAvConnectionStateUseCase = get<GetAvConnectionStateUseCase>()
        )
    }

    factory { GetCustomUserIdUseCase(get()) }

    factory {
        // The lambda given to `get` passes `isBlockadeContent` as a parameter to the dependency's
        // own definition. The flag is read each time this factory runs, so a change to it affects
        // only instances created afterwards.
        GetGlobalProductsListRowsUseCase(get { parametersOf(BlockadeContentHelper.isBlockadeContent) })
    }

    factory { TrackRemoteDeviceListUseCase(get()) }

    factory { GetHelpDataUseCase(get()) }

    factory { CreateNeoidCardInActivationUseCase(get()) }
    factory { CheckNeoidActivationResultUseCase(get(), get()) }
    factory { GetActivationCodeUseCase(get(), get()) }

    factory { GetPlaycardCodeUseCase(get()) }
    factory { CheckNeoidPlaycardActivationResultUseCase(get(), get()) }

    factory { GetActivationStepsUseCase(get()) }
    factory { GetQrActivationUseCase(get()) }

    factory { CheckPaymentMethodExistenceUseCase(get()) }
    factory { GetAtvUseCase(get()) }

    factory { CancelPairingUseCase(get()) }

    factory { DoWhenPinAllowedUseCase(get()) }

    factory { GetAtvPackagesUseCase(get()) }
    factory { GetCheckoutOrderUseCase(get()) }

    factory { TrackMainSectionUseCase(get()) }
    factory { GetPlaybackableEpisodeInSerialUseCase(get(), get(), get()) }

    factory { VerifyStbLabelUseCase(get()) }

    // Uses the same parameterised lookup as above, so the proxy's dependency reflects the flag's
    // value at resolution time.
    factory { GetProductUseCaseProxy(get { parametersOf(BlockadeContentHelper.isBlockadeContent) }) }

    factory { GetProductByIdUseCase(get(), get()) }

    factory { GetSeriesUseCase(get { parametersOf(BlockadeContentHelper.isBlockadeContent) }) }

    factory { SendDdrDataUseCase(get()) }

    factory { AddPlayerChangedQualityErrorUseCase(get()) }

    factory { GetEndPeriodDateUseCase(get()) }

    factory { AddBatteryChargeUseCase(get()) }

    // `getOrNull()` yields `null` instead of failing when no matching definition is loaded, so
    // `GetSessionIdUseCase` can still be created in that setup.
    factory { GetSessionIdUseCase(getOrNull()) }

    factory { CreateDisposableCardInActivationUseCase(get()) }
    factory { SendOtpCodeUseCase(get()) }

    factory { GetCardActivationStepsUseCase(get()) }

    // Only the first argument carries the blockade flag. The second is resolved plainly.
    factory { GetSourceUseCase(get { parametersOf(BlockadeContentHelper.isBlockadeContent) }, get()) }

    // Only the fourth of the six arguments is resolved with the blockade parameter. The other five
    // use plain type lookup.
    factory { SynchronizeUseCase(get(), get(), get(), get { parametersOf(BlockadeContentHelper.isBlockadeContent) }, get(), get()) }

    factory { GetProductTypeByIdUseCase(get()) }

    factory { PfActivateCardDevice5HUseCase(get(), get(), get()) }

    factory { PfStartActivationProcessUseCase(get(), get(), get(), get()) }

    factory { PfFinishActivationProcessUseCase(get(), get(), get(), get()) }

    factory { CheckEmailOrPhoneRegistrationUseCase(get(), get()) }

    factory { CheckPfActivationProcessUseCase(get()) }

    factory { PfRegisterViaDtacUseCase(get()) }
}
