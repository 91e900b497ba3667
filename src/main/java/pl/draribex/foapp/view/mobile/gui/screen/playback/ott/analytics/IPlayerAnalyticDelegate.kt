/*
 * Declares the analytics operations a player uses: setting up and releasing tracking, passing in
 * player config, and reporting video track changes, watch events and error codes.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import com.ixdador.player.lib.settings.TrackFormat
import pl.draribex.foapp.domain.model.analytics.AnalyticsErrorCode
import pl.draribex.foapp.domain.model.player.PlayerConfig

interface IPlayerAnalyticDelegate {
    fun setupPlayerAnalytics()
    fun updatePlayerConfig(playerConfig: PlayerConfig)
    fun reportVideoSettingsChanged(videoTrackFormat: TrackFormat.VideoTrackFormat)
    fun reportWatchEvent()
    fun releasePlayerAnalytics()
    fun reportError(errorCode: AnalyticsErrorCode)
}
