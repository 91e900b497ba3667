/*
 * Plays, in landscape, the media described by a PlayerActivityStartParams intent extra. The player
 * is created in onStart on API levels above 23, or in onResume otherwise, and released in onPause.
 * Its position is saved on release, so the next player resumes there. Playback errors go to the
 * overridable onPlaybackError, and a missing extra shows a toast and finishes.
 */
package com.ixdador.player.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.ixdador.player.lib.Player
import com.ixdador.player.lib.R
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.dataSourceDescription
import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import com.ixdador.player.ui.extensions.hideSystemUi
import com.ixdador.player.ui.view.PlaybackView
import com.ixdador.player.util.Logger

import kotlin.math.max

abstract class BasePlayerActivity : AppCompatActivity() {

    private var player: Player? = null

    private lateinit var playerView: PlaybackView

    private var startPosition: Long = 0
    private var hasActivePlayback: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the layout inflates with it.
        setActivityOrientationAndTheme()
        setContentView(R.layout.red_galaxy_player_activity)
        setUpViews()
    }

    private fun setActivityOrientationAndTheme() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        setTheme(R.style.DefaultVideoPlaybackTheme)
    }

    private fun setUpViews() {
        playerView = findViewById<PlaybackView>(R.id.playerView).apply { requestFocus() }
        playerView.setCloseButtonOnClickListener(object : PlaybackView.CloseButtonOnClickListener {
            override fun onCloseButtonClicked() {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // On newer APIs this also recreates the player after a pause that was not followed by
        // onStop, since onPause released it and onStart did not run again.
        if (Build.VERSION.SDK_INT <= 23 || player == null) {
            initializePlayer()
        }
        playerView.hideSystemUi()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    private fun initializePlayer() {
        // This guard stops a second player being made when both onStart and onResume call in.
        if (player == null) {
            val startParams = intent?.let { getPlayerActivityStartParams(it) }
            if (startParams != null) {
                Logger.d(TAG, startParams.toString())
                player = IxdaDorPlayer(this).also { player ->
                    player.initializePlayer()
                    playerView.setPlayer(player)
                    player.addPlaybackErrorListener(errorEventListener)
                    player.soundEnabled = startParams.soundEnabled
                    // The saved position is passed only if the previous player had active
                    // playback; otherwise null is passed.
                    player.setDataSource(
                        dataSourceDescription {
                            setSourceUri(startParams.mediaUri)
                            setDrmUri(startParams.widevineDrmUri)
                        },
                        startPosition.takeIf { hasActivePlayback },
                        false
                    )
                    player.play(startParams.autoPlay)
                }
            } else {
                handleNoIntentError()
            }
        }
    }

    private val errorEventListener = object : OnPlaybackErrorListener {
        override fun onPlaybackError(error: PlaybackError) = this@BasePlayerActivity.onPlaybackError(error)
    }

    /**
     * Does nothing by default; subclasses override it to react to errors.
     */
    open fun onPlaybackError(playbackError: PlaybackError) {
    }

    private fun getPlayerActivityStartParams(intent: Intent): PlayerActivityStartParams? =
            intent.getParcelableExtra(PLAYER_ACTIVITY_START_PARAMS)

    private fun releasePlayer() {
        player?.let {
            // The position must be read before releasing, while the player is still usable.
            updateStartPosition()
            it.releasePlayer()
            player = null
        }
    }

    private fun updateStartPosition() {
        player?.let {
            hasActivePlayback = it.hasActivePlayback
            // This requires a non-null currentPosition. Negative values are clamped; for example,
            // -40 becomes 0.
            startPosition = max(0L, it.currentPosition!!)
        }
    }

    private fun handleNoIntentError() {
        Toast.makeText(this, "No intent present", Toast.LENGTH_LONG).show()
        finish()
    }

    companion object {
        private const val TAG = "BasePlayerActivity"

        /**
         * The extra key under which the start params must be put in the launching intent.
         */
        const val PLAYER_ACTIVITY_START_PARAMS = "PLAYER_ACTIVITY_START_PARAMS"
    }
}
