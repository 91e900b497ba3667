/*
 * Exposes a singleton entry point that connects the generic tracking base to the player. init
 * passes the player's fixed app info and a device-info provider to the base. startSession wraps a
 * player in a session tracker and hands it to the base, returning the session id. addErrorEvent
 * looks up a registered session and forwards an error code to its tracker.
 */
package com.ixdador.tracking.redgalaxyplayer

import android.content.Context

import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.util.Logger
import com.ixdador.tracking.BaseIxdaDorTracking
import com.ixdador.tracking.IIxdaDorTrackingCore
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.provider.TrackingDeviceInfoProvider
import com.ixdador.tracking.provider.default_.DefaultTrackingDeviceInfoProvider
import com.ixdador.tracking.redgalaxyplayer.provider.IxdaDorPlayerAppInfoProvider
import com.ixdador.tracking.redgalaxyplayer.tracker.IxdaDorPlayerSessionTracker

object IxdaDorTracking : BaseIxdaDorTracking(), IIxdaDorTrackingCore {

    private val TAG = IxdaDorTracking::class.java.simpleName

    /**
     * JvmOverloads gives Java callers an overload that takes only the context and builds the
     * default device-info provider from that same context.
     */
    @JvmStatic
    @JvmOverloads
    fun init(
        appContext: Context,
        deviceInfoProvider: TrackingDeviceInfoProvider = DefaultTrackingDeviceInfoProvider(appContext)
    ) {
        super.init(appContext,  IxdaDorPlayerAppInfoProvider(), deviceInfoProvider)
    }

    @JvmStatic
    fun startSession(
        sessionConfig: TrackingSessionConfig,
        ixdaDorPlayer: IxdaDorPlayer
    ): String {
        return super.startSession(sessionConfig, IxdaDorPlayerSessionTracker(ixdaDorPlayer))
    }

    /**
     * Defaults to the latest session. An unknown id, or a session whose tracker is not a player
     * session tracker, is logged and ignored rather than thrown.
     */
    @JvmStatic
    fun addErrorEvent(
        errorCode: Int,
        sessionId: String = latestSessionId
    ) {
        val tracker = sessions[sessionId] as? IxdaDorPlayerSessionTracker
        if (tracker == null) {
            Logger.e(TAG, "Cannot add a Tracking error event: sessionId=$sessionId not found")
            return
        }
        tracker.addErrorEvent(errorCode)
    }
}
