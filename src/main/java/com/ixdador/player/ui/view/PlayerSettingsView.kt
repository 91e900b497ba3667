/*
 * Shows a full-screen settings panel with three track lists (video, audio and subtitles) and keeps
 * them in step with a player's track updates. Each update is stored, passed through the item
 * mapper into (label, format) pairs, split by format subtype and handed to one adapter per list. A
 * tap on a row goes through the click callback, which by default asks the current player to switch
 * to that track. The lists are bound in the constructor, so `setPlayer` and the setters work only
 * after construction.
 */
package com.ixdador.player.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdador.player.extension.toHumanReadableText
import com.ixdador.player.lib.R
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.listener.OnTrackFormatChangedListener
import com.ixdador.player.lib.settings.TrackFormat

class PlayerSettingsView : FrameLayout {

    private lateinit var videoHeaderRecyclerView: HeaderRecyclerViewWrapper
    private lateinit var audioHeaderRecyclerView: HeaderRecyclerViewWrapper
    private lateinit var subtitleHeaderRecyclerView: HeaderRecyclerViewWrapper
    private lateinit var closeButton: View
    private val view: View = LayoutInflater.from(context).inflate(R.layout.player_settings_view, this)

    private var trackFormatItemMapper: ((List<TrackFormat>) -> List<Pair<String, TrackFormat>>)? = null
    private var lastTrackFormats: List<TrackFormat>? = null
    /**
     * Without a custom mapper, each format becomes one pair with its human-readable text as the
     * label, in input order.
     */
    fun getTrackFormatItemMapper(): (List<TrackFormat>) -> List<Pair<String, TrackFormat>> {
        return trackFormatItemMapper ?: { trackFormatList ->
            trackFormatList.map {
                it.toHumanReadableText(context).let { trackFormatName ->
                    trackFormatName to it
                }
            }
        }
    }
    fun setTrackFormatItemMapper(callback: ((List<TrackFormat>) -> List<Pair<String, TrackFormat>>)?) {
        trackFormatItemMapper = callback
        // The adapters are rebuilt and refilled from the last track update through the new mapper.
        initSettingsAdapters()
        // Replaying the stored update refills the new adapters at once; before the first update
        // nothing is replayed and the lists stay empty.
        lastTrackFormats?.let { trackFormatChangedListener.onTrackFormatChanged(it) }
    }

    private var onTrackItemClickCallback: ((TrackFormat) -> Unit)? = null
    fun setOnTrackItemClickCallback(callback: ((TrackFormat) -> Unit)?) {
        onTrackItemClickCallback = callback
    }
    /**
     * The default does nothing while no player is set.
     */
    fun getOnTrackItemClickCallback(): (TrackFormat) -> Unit = onTrackItemClickCallback ?: {
        player?.setTrack(it)
    }

    private var player: IxdaDorPlayer? = null
    fun setPlayer(player: IxdaDorPlayer) {
        // A different player first loses the listener, so the old player stops feeding this view.
        if(this.player != player) {
            this.player?.removeTrackFormatChangedListener(trackFormatChangedListener)
            this.player = player
        }
        // Removing before adding keeps repeated calls with the same player from registering the
        // listener twice.
        this.player?.removeTrackFormatChangedListener(trackFormatChangedListener)
        this.player?.addTrackFormatChangedListener(trackFormatChangedListener)
    }

    private val trackFormatChangedListener = object : OnTrackFormatChangedListener {
        override fun onTrackFormatChanged(trackFormats: List<TrackFormat>) {
            // Kept so a later mapper change can rebuild the lists from this update.
            lastTrackFormats = trackFormats
            // The mapper runs once per update. For example, pairs for one video and two audio
            // formats give the video list one row, the audio list two rows and the subtitle list
            // an empty list.
            getTrackFormatItemMapper().invoke(trackFormats).let {
                it.filter { it.second is TrackFormat.VideoTrackFormat }.run { 
                    (videoHeaderRecyclerView.recyclerView.adapter as AbstractTrackFormatAdapter<*>).update(this)
                }
                it.filter { it.second is TrackFormat.AudioTrackFormat }.run {
                    (audioHeaderRecyclerView.recyclerView.adapter as AbstractTrackFormatAdapter<*>).update(this)
                }
                it.filter { it.second is TrackFormat.TextTrackFormat }.run {
                    (subtitleHeaderRecyclerView.recyclerView.adapter as AbstractTrackFormatAdapter<*>).update(this)
                }
            }
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs) {
        // Property initializers, including the inflated layout, have run by now, so the child
        // views can be looked up.
        bindViews()
        handleTypedArray(attrs)
    }

    private fun bindViews() {
        videoHeaderRecyclerView = view.findViewById(R.id.videoTrackList)
        audioHeaderRecyclerView = view.findViewById(R.id.audioTrackList)
        subtitleHeaderRecyclerView = view.findViewById(R.id.subtitlesTrackList)

        closeButton = view.findViewById(R.id.closeSettings)
        closeButton.setOnClickListener {
            // `inflate` with this view as root returns this view, so closing hides the whole
            // panel.
            view.visibility = GONE
        }
        initSettingsAdapters()
    }

    /**
     * Each call installs new layout managers and adapters, so the lists show no rows until the
     * next update. A passed adapter is set on all three lists.
     */
    private fun initSettingsAdapters(trackFormatAdapter: AbstractTrackFormatAdapter<*>? = null) {
        listOf(
            videoHeaderRecyclerView,
            audioHeaderRecyclerView,
            subtitleHeaderRecyclerView
        ).forEach {
            it.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = trackFormatAdapter ?: TrackFormatRecyclerViewAdapter {
                    getOnTrackItemClickCallback().invoke(it)
                }
            }
        }
    }

    /**
     * Without XML attributes, the headers keep the text set in the layout.
     */
    private fun handleTypedArray(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.SettingsView, 0, 0
            )

            val videoUnitLabelText: String = typedArray.getString(
                R.styleable.SettingsView_videoPickerLabel
            ) ?: context.getString(R.string.settings_videoPickerLabel)
            val audioUnitLabelText: String = typedArray.getString(
                R.styleable.SettingsView_audioPickerLabel
            ) ?: context.getString(R.string.settings_audioPickerLabel)
            val textUnitLabelText: String = typedArray.getString(
                R.styleable.SettingsView_textPickerLabel
            ) ?: context.getString(R.string.settings_textPickerLabel)

            this.videoHeaderRecyclerView.header.text = videoUnitLabelText
            this.audioHeaderRecyclerView.header.text = audioUnitLabelText
            this.subtitleHeaderRecyclerView.header.text = textUnitLabelText

            // The typed array is recycled only after all three labels are read.
            typedArray.recycle()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consuming every touch stops it from reaching views under the panel.
        return true // Ignore all touch events
    }

}
