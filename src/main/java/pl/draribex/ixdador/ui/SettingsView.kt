/*
 * Track-settings overlay that inflates three pickers (video quality, audio, subtitles) and keeps
 * them fed from the player attached through setPlayer. When the player reports new track formats,
 * the supported ones are split by type into the matching picker. A pick in any picker goes back to
 * the player via setTrack and is then reported to onSettingsChangedEventListener. Picker and
 * section labels come from XML attributes, with string resources as fallbacks.
 */
package pl.draribex.ixdador.ui

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.util.Assertions
import com.ixdador.player.extension.toHumanReadableText
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.listener.OnTrackFormatChangedListener
import com.ixdador.player.lib.settings.TrackFormat
import pl.draribex.lib.redgalaxyplayer.R
import pl.draribex.lib.redgalaxyplayer.databinding.SettingsViewBinding
import timber.log.Timber

class SettingsView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var player: IxdaDorPlayer? = null
    private lateinit var binding: SettingsViewBinding

    // One listener instance is kept so setPlayer can detach exactly the object it attached
    // earlier.
    private val trackFormatListener = object : OnTrackFormatChangedListener {
        override fun onTrackFormatChanged(trackFormats: List<TrackFormat>) {
            // Unsupported formats are dropped before splitting, so pickers never offer them; each
            // picker then receives only its own subtype.
            val supportedFormats = trackFormats.filter { it.isSupported }
            binding.qualityPicker.updateTrackFormats(supportedFormats.filterIsInstance<TrackFormat.VideoTrackFormat>())
            binding.audioTrackPicker.updateTrackFormats(supportedFormats.filterIsInstance<TrackFormat.AudioTrackFormat>())
            binding.subtitlesPicker.updateTrackFormats(supportedFormats.filterIsInstance<TrackFormat.TextTrackFormat>())
        }
    }
    var onSettingsClosedListener: (() -> Unit)? = null
    var onSettingsChangedEventListener: ((TrackFormat) -> Unit)? = null

    init {
        // Inflation must come first, because both calls below read views from the binding.
        binding = SettingsViewBinding.inflate(LayoutInflater.from(context), this, true)
        useAttrs(attrs, binding)
        initViewControls(binding)
    }

    private fun initViewControls(binding: SettingsViewBinding) {
        binding.closeSettingsButton.setOnClickListener {
            // Closing only hides the view; picker state and the player link stay, so showing it
            // again needs no setup.
            visibility = View.GONE
            onSettingsClosedListener?.invoke()
        }

        // The three handlers act the same way, except this one also logs the chosen track. With no
        // player attached, setTrack is skipped but the listener still fires.
        binding.qualityPicker.onTrackChangedListener = TrackFormatPicker.OnTrackChangeListener { _: TrackFormatPicker, newTrack: TrackFormat ->
            Timber.i("SETTINGS SET TRACK: (id=${newTrack.id}, isSelected=${newTrack.isSelected}, txt=\"${newTrack.toHumanReadableText(context)}\")")
            player?.setTrack(newTrack)
            onSettingsChangedEventListener?.invoke(newTrack)
        }
        binding.audioTrackPicker.onTrackChangedListener = TrackFormatPicker.OnTrackChangeListener { _: TrackFormatPicker, newTrack: TrackFormat ->
            player?.setTrack(newTrack)
            onSettingsChangedEventListener?.invoke(newTrack)
        }
        binding.subtitlesPicker.onTrackChangedListener = TrackFormatPicker.OnTrackChangeListener { _: TrackFormatPicker, newTrack: TrackFormat ->
            player?.setTrack(newTrack)
            onSettingsChangedEventListener?.invoke(newTrack)
        }
    }

    private fun useAttrs(attrs: AttributeSet?, binding: SettingsViewBinding) {
        // Without XML attributes, nothing is assigned here, so the labels and picker labels keep
        // whatever the layout or pickers set by default.
        attrs ?: return

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SettingsView, 0, 0)
        // A missing attribute falls back to the matching string resource, so each label is filled
        // from one of the two.
        binding.videoLabel.text = typedArray.getString(R.styleable.SettingsView_videoPickerLabel) ?: context.getString(R.string.settings_videoPickerLabel)
        binding.audioLabel.text = typedArray.getString(R.styleable.SettingsView_audioPickerLabel) ?: context.getString(R.string.settings_audioPickerLabel)
        binding.textLabel.text = typedArray.getString(R.styleable.SettingsView_textPickerLabel) ?: context.getString(R.string.settings_textPickerLabel)

        binding.subtitlesPicker.disabledSubtitlesLabel = typedArray.getString(R.styleable.SettingsView_disabledSubtitleLabel) ?: context.getString(R.string.settings_disabledSubtitlesLabel)
        binding.qualityPicker.autoAdaptiveLabel = typedArray.getString(R.styleable.SettingsView_autoAdaptationLabel) ?: context.getString(R.string.settings_autoAdaptiveLabel)

        // The audio and subtitle pickers share one label, so a single attribute sets both.
        val originalTrackLabel = typedArray.getString(R.styleable.SettingsView_originalTrackLabel) ?: context.getString(R.string.settings_originalTrackLabel)
        binding.audioTrackPicker.originalTrackLabel = originalTrackLabel
        binding.subtitlesPicker.originalTrackLabel = originalTrackLabel

        val audioDescriptionTrackLabel = typedArray.getString(R.styleable.SettingsView_audioDescriptionTrackLabel) ?: context.getString(R.string.settings_audioDescriptionTrackLabel)
        binding.audioTrackPicker.audioDescriptionTrackLabel = audioDescriptionTrackLabel
        binding.subtitlesPicker.audioDescriptionTrackLabel = audioDescriptionTrackLabel

        // The typed array is recycled only after every read, as it may not be used once recycled.
        typedArray.recycle()
    }

    fun setPlayer(player: IxdaDorPlayer) {
        // Must be called on the main thread; any other thread fails this check before anything
        // changes.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        // Setting the same player again returns early, so the listener is not added twice.
        if (this.player === player) {
            return
        }

        // The listener is detached from the previous player before the new one gets it, so formats
        // from an old player no longer reach the pickers.
        this.player?.removeTrackFormatChangedListener(trackFormatListener)
        this.player = player
        player.addTrackFormatChangedListener(trackFormatListener)
    }
}
