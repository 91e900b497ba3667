/*
 * A full-screen activity that hosts playback. startInternal packs an item id and three enum
 * ordinals into the launch intent, and onCreate turns them back into PlaybackItemParams for
 * PlaybackViewModel. The view model's fragmentToShow then decides whether the OTT playback
 * fragment or the bookmark dialog is shown. A seasons and episodes overlay is pushed on the
 * controls view model's request. It is popped when it closes, which resumes playback, or when an
 * episode is chosen, which plays that episode through the same view model. Immersive mode is set
 * on creation and set again whenever the window regains focus.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.getViewModel
import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.BaseActivity
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel.Companion.PlaybackFragmentType
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackItemParams
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackFragment
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.view.PlaybackSeasonsEpisodesFragment
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackControlsViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.SeriesViewModel
import timber.log.Timber

class PlaybackActivity() : BaseActivity() {
  companion object {
    private const val PLAYBACK_FRAGMENT_TAG = "PB_TAG"

    private const val BUNDLE_PRODUCT_ID = "playbackableId"
    private const val BUNDLE_PRODUCT_TYPE = "type"
    private const val BUNDLE_MEDIA_TYPE = "m type"
    private const val BUNDLE_VIDEO_TYPE = "v type"

    /**
     * The enums travel as ordinals, and onCreate reads them back with values()[ordinal]. Sender
     * and receiver must therefore use the same enum order, and an out-of-range number would throw
     * there.
     */
    @JvmStatic
    fun startInternal(ctx: Context, itemId: Int, type: IxdaDorItem.Type, mediaType: MediaSourceType,
        videoType: VideoType) {
      Timber.d("start() ${itemId} ${type.name}")

      val intent = Intent(ctx, PlaybackActivity::class.java)
      intent.putExtra(BUNDLE_PRODUCT_ID, itemId)
      intent.putExtra(BUNDLE_PRODUCT_TYPE, type.ordinal)
      intent.putExtra(BUNDLE_MEDIA_TYPE, mediaType.ordinal)
      intent.putExtra(BUNDLE_VIDEO_TYPE, videoType.ordinal)

      ctx.startActivity(intent)
    }
  }

  /**
   * These view models are created by Koin on first access. They use no locking because they are
   * touched only from lifecycle callbacks and observers on the main thread.
   */
  private val viewModel: PlaybackViewModel by lazy(LazyThreadSafetyMode.NONE) {
    getViewModel<PlaybackViewModel>()
  }

  private val playbackControlsViewModel: PlaybackControlsViewModel by lazy(
      LazyThreadSafetyMode.NONE) { getViewModel<PlaybackControlsViewModel>() }

  private val seasonsEpisodesViewModel: PlaybackSeasonsEpisodeViewModel by lazy(
      LazyThreadSafetyMode.NONE) { getViewModel<PlaybackSeasonsEpisodeViewModel>() }

  private val seriesViewModel: SeriesViewModel by lazy(
      LazyThreadSafetyMode.NONE) { getViewModel<SeriesViewModel>() }

  override fun onCreate(savedInstanceState: Bundle?) {
    Timber.d("onCreate()")

    super.onCreate(savedInstanceState)
    setContentView(R.layout.playback_activity)
    setImmersiveWindowMode()
    // A missing id arrives as NO_ID and missing enums as NOT_KNOWN, so the view model always gets a
    // complete PlaybackItemParams.
    viewModel.playItem(
        PlaybackItemParams(intent.getIntExtra(BUNDLE_PRODUCT_ID, IxdaDorItem.NO_ID), IxdaDorItem.Type
            .values()[intent.getIntExtra(BUNDLE_PRODUCT_TYPE,
            IxdaDorItem.Type.NOT_KNOWN.ordinal)], MediaSourceType.values()[intent.getIntExtra(
            BUNDLE_MEDIA_TYPE, MediaSourceType.NOT_KNOWN.ordinal)], VideoType.values()[intent.getIntExtra(
            BUNDLE_VIDEO_TYPE, VideoType.NOT_KNOWN.ordinal)]))

    viewModel.fragmentToShow.observe(this, Observer {
      Timber.d("fragmentToShow.observe ${it.name}")
      // Any other PlaybackFragmentType value throws NotImplementedError.
      when (it) {
        PlaybackFragmentType.OTT_PLAYBACK -> replacePlaybackFragment(OttPlaybackFragment.newInstance())
        PlaybackFragmentType.BOOKMARK_DIALOG -> {
          // The tagged playback fragment is removed before the dialog is shown; if no fragment
          // carries PB_TAG, the removal is skipped.
          removePlaybackFragment()
          StartFromBookmarkDialog.newInstance().show(supportFragmentManager, "bookmark")
        }
        else -> throw NotImplementedError()
      }
    })

    playbackControlsViewModel.showSeasonsEpisodesOverlay.observe(this, Observer {
      openSeasonsAndEpisodes()
    })

    // Playback is resumed first, then the overlay entry is popped.
    seasonsEpisodesViewModel.closeEvent.observe(this, Observer {
      playbackControlsViewModel.playPlayback()
      closeSeasonsAndEpisodesFragment()
    })

    seriesViewModel.playEpisodeEvent.observe(this, Observer<PlaybackableItem> {
      closeSeasonsAndEpisodesFragment()
      // This overload takes PlaybackData built from the chosen episode, using its own media type
      // and default video type.
      viewModel.playItem(
          PlaybackData(mediaSourceType = it.mediaType, videoType = it.defaultVideoType, item = it))
    })
  }

  private fun openSeasonsAndEpisodes() {
    // The overlay is added to the back stack so that both closeSeasonsAndEpisodesFragment and the
    // back button remove it.
    supportFragmentManager.beginTransaction().replace(R.id.playbackSeasonsEpisodesFragmentContainer,
        PlaybackSeasonsEpisodesFragment.newInstance(), "PlaybackSeasonsEpisodesFragment")
        .addToBackStack("PlaybackSeasonsEpisodesFragment")
        .commit()
  }

  private fun closeSeasonsAndEpisodesFragment() {
    // This pops the top back-stack entry. Only the overlay is added to the back stack here,
    // because replacePlaybackFragment does not add to it.
    supportFragmentManager.popBackStack()
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // Immersive mode is set again only when focus comes back, such as after a dialog closes.
    if (hasFocus) {
      setImmersiveWindowMode()
    }
  }

  private fun replacePlaybackFragment(f: BasePlaybackFragment) {
    val tr = supportFragmentManager.beginTransaction()
    tr.replace(R.id.playbackFragmentContainer, f, PLAYBACK_FRAGMENT_TAG)
    // commitNow applies the change at once, so the fragment can be found by PLAYBACK_FRAGMENT_TAG
    // as soon as this returns.
    tr.commitNow()
  }

  private fun removePlaybackFragment() {
    supportFragmentManager.findFragmentByTag(PLAYBACK_FRAGMENT_TAG)?.apply {
      val tr = supportFragmentManager.beginTransaction()
      tr.remove(this)
      tr.commitNow()
    }
  }

  private fun setImmersiveWindowMode() {
    // This hides the status and navigation bars, lays content out behind them, and uses sticky
    // immersive mode so the bars only reappear for a moment when swiped in.
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
  }

  override fun onPause() {
    // isFinishing is true only when the activity is closing for good, not when it is just paused,
    // so bookmarks are reloaded once on exit and before super.onPause.
    if (isFinishing) {
      viewModel.reloadLegacyWatchedBookmarks()
    }

    super.onPause()
  }
}
