package com.ixdador.tracking

import android.content.Context
import com.ixdador.tracking.di.trackingModule
import com.ixdador.tracking.di.trackingNetworkModule
import com.ixdador.tracking.interactor.AddTrackingEventUseCase
import com.ixdador.tracking.interactor.EndTrackingSessionUseCase
import com.ixdador.tracking.interactor.StartTrackingSessionUseCase
import com.ixdador.tracking.model.TrackingEventData
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.provider.TrackingAppInfoProvider
import com.ixdador.tracking.provider.TrackingDeviceInfoProvider
import com.ixdador.tracking.tracker.PlaybackSessionTracker
import com.ixdador.tracking.utils.fireAndForget
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * Keeps the open tracking sessions, each with the tracker that follows its playback, and sends
 * their beacons through the tracking use cases. The tracking modules live in their own Koin
 * application, apart from the host app's graph; [init] must be called before any session starts.
 */
abstract class BaseIxdaDorTracking {

    private lateinit var koinApplication: KoinApplication

    private val trackers = mutableMapOf<String, PlaybackSessionTracker>()

    /** The open sessions by session id. */
    val sessions: Map<String, PlaybackSessionTracker>
        get() = trackers

    /** The id of the most recently started session, or "" before the first one. */
    var latestSessionId: String = ""
        private set

    protected fun init(
        appContext: Context,
        appInfo: TrackingAppInfoProvider,
        deviceInfo: TrackingDeviceInfoProvider
    ) {
        koinApplication = koinApplication {
            androidContext(appContext)
            modules(
                listOf(
                    module {
                        single { appInfo }
                        single { deviceInfo }
                    },
                    trackingNetworkModule,
                    trackingModule
                )
            )
        }
    }

    /**
     * Sends the session's init beacon and starts [tracker]; returns the session id. The session
     * ends when [endSession] is called for it or when the tracker reports the playback's end.
     */
    protected fun startSession(config: TrackingSessionConfig, tracker: PlaybackSessionTracker): String {
        val sessionId = config.sessionId
        trackers[sessionId] = tracker
        latestSessionId = sessionId
        koinApplication.koin.get<StartTrackingSessionUseCase>().invoke(config).fireAndForget()
        tracker.startTracking(config) { endSession(sessionId) }
        return sessionId
    }

    fun addEvent(event: TrackingEventData, sessionId: String) {
        koinApplication.koin.get<AddTrackingEventUseCase>().invoke(event, sessionId).fireAndForget()
    }

    /**
     * Stops the session's tracker and sends its buffered events. An unknown or already ended
     * session is ignored.
     */
    @JvmOverloads
    fun endSession(sessionId: String = latestSessionId) {
        val tracker = trackers.remove(sessionId) ?: return
        tracker.stopTracking()
        koinApplication.koin.get<EndTrackingSessionUseCase>().invoke(sessionId).fireAndForget()
    }
}
