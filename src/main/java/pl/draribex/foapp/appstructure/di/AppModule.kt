/*
 * Declares the Koin module that provides app-wide singletons: the database, DAOs built from the
 * application context, a logger, session and refresh managers, an ad client and an analytics
 * client. Each get() resolves a constructor argument by its type from the loaded modules. Koin
 * resolves by type, not by declaration order, so the order of entries here does not matter. Three
 * managers are built eagerly when Koin starts, and the rest are built on first request.
 */
package pl.draribex.foapp.appstructure.di

import android.os.Build
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import pl.draribex.foapp.appstructure.libconfig.GemiusSdkClient
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoConfigurationDao
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoContactDao
import pl.draribex.foapp.data.source.auth.dao.StbCodeDao
import pl.draribex.foapp.data.source.auth.dao.TokenDao
import pl.draribex.foapp.data.source.ad.freewheel.FreewheelClientImpl
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.dao.BadgeInfoDao
import pl.draribex.foapp.data.source.ixdador.db.dao.CurrentProfileDao
import pl.draribex.foapp.data.source.ixdador.db.dao.LanguageDao
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.data.source.ixdador.db.dao.TenantDao
import pl.draribex.foapp.data.source.style.StyleDao
import pl.draribex.foapp.device.TimberDevLogger
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.exception.ExternalLogoutExceptionHandler
import pl.draribex.foapp.domain.interactor.activitymanager.AppActivityManager
import pl.draribex.foapp.domain.interactor.activitymanager.AppActivityManagerImpl
import pl.draribex.foapp.domain.interactor.managers.BookmarksRefreshManager
import pl.draribex.foapp.domain.interactor.managers.ExternalLogoutManager
import pl.draribex.foapp.domain.interactor.managers.HttpSessionManager
import pl.draribex.foapp.domain.interactor.managers.SubscriberDetailRefreshManager
import pl.draribex.foapp.domain.model.ad.freewheel.FreewheelClient
import pl.draribex.foapp.view.mobile.gui.screen.playback.delegate.PlayableProgrammeDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.WatchedBookmarkControllerFactory

val appModule = module {

    // The database comes from its own getInstance factory, and single makes Koin cache the result
    // for the whole container.
    single { IxdaDorDatabase.getInstance(androidApplication()) }

    single { TokenDao(androidApplication()) }
    single { StbCodeDao(androidApplication()) }
    single { CurrentProfileDao(androidApplication()) }
    // Unlike the other DAOs, this one takes no application context.
    single { ServerTimeDao() }
    single { LanguageDao(androidApplication()) }
    single { TenantDao(androidApplication()) }
    single { BadgeInfoDao(androidApplication()) }
    single { StyleDao(androidApplication()) }

    single { IpressoContactDao(androidApplication()) }
    single { IpressoConfigurationDao(androidApplication()) }

    // Bound to the DevLogger type, so consumers must ask for DevLogger; asking for TimberDevLogger
    // itself would not resolve.
    single<DevLogger> { TimberDevLogger() }

    single {
        // Each get() needs a matching definition in a loaded module, or creation fails when this
        // factory is first requested.
        WatchedBookmarkControllerFactory(
            get(),
            get(),
            get()
        )
    }

    single<AppActivityManager> { AppActivityManagerImpl(get()) }

    // createdAtStart builds this when Koin starts, so a missing dependency fails at startup rather
    // than on first use.
    single<HttpSessionManager>(createdAtStart = true) {
        HttpSessionManager(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single<BookmarksRefreshManager>(createdAtStart = true) {
        BookmarksRefreshManager(
            get(),
            get(),
            get(),
            get()
        )
    }

    single<SubscriberDetailRefreshManager>(createdAtStart = true) {
        SubscriberDetailRefreshManager(
            get(),
            get(),
            get()
        )
    }

    // ExternalLogoutManager is reachable only through the ExternalLogoutExceptionHandler type.
    single<ExternalLogoutExceptionHandler> { ExternalLogoutManager(get()) }

    single<FreewheelClient> {
        FreewheelClientImpl(
            get(),
            get()
        )
    }

    single { GemiusSdkClient(get()) }

    single { PlayableProgrammeDelegate() }
}

/**
 * Evaluated once, when this file's class loads; true on API 28 (Android 9) and newer.
 */
private val supportsTvInput = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
