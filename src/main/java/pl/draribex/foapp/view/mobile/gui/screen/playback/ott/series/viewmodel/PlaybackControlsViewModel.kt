/*
 * Exposes two payload-free one-shot events for the playback controls to fire and observers to
 * consume.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class PlaybackControlsViewModel : BaseViewModel() {

    /**
     * Type Void? means each call() carries no data, only the signal.
     */
    val showSeasonsEpisodesOverlay = SingleLiveEvent<Void?>()

    val playPlaybackEvent = SingleLiveEvent<Void?>()

    fun showSeasonsEpisodesOverlay() {
        showSeasonsEpisodesOverlay.call()
    }

    fun playPlayback() {
        playPlaybackEvent.call()
    }
}
