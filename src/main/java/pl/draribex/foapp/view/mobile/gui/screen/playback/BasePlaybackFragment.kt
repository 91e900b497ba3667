package pl.draribex.foapp.view.mobile.gui.screen.playback

import pl.draribex.foapp.view.mobile.gui.BaseFragment

/**
 * A fragment that PlaybackActivity puts into its playback container. Playback starts and stops
 * with the onShown / onHidden callbacks of BaseFragment.
 */
abstract class BasePlaybackFragment : BaseFragment()
