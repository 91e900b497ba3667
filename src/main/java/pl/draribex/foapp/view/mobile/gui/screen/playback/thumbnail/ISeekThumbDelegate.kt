/*
 * Contract for seek-bar preview thumbnails: callers supply stripe data and request positions,
 * bracketing each drag with startSeek and stopSeek.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview

interface ISeekThumbDelegate {

    fun updateStripes(stripeConfig: PlaybackPreview.StripesConfig, stripes: List<PlaybackPreview.Stripe>, livePosMs: Long? = null, resetData: Boolean = true)

    fun loadThumbForPos(posMs: Long)

    fun startSeek()

    fun stopSeek()
}
