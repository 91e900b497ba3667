/*
 * Outcome of the playability check: Playable, or Error holding the cause.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.model

sealed class PlayableProgrammeState {
    object Playable : PlayableProgrammeState()
    data class Error(val exception: Throwable) : PlayableProgrammeState()
}
