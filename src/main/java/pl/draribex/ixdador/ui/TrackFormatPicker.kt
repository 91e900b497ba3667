package pl.draribex.ixdador.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.NumberPicker
import com.ixdador.player.lib.settings.TrackFormat
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.max
import pl.draribex.lib.redgalaxyplayer.R
import timber.log.Timber

/**
 * NumberPicker that lists TrackFormat entries by readable label and reports the chosen TrackFormat
 * through onTrackChangedListener. It registers itself as its own value-change and scroll listener,
 * so that the listener fires at most once per settled index.
 */
class TrackFormatPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NumberPicker(context, attrs),
    NumberPicker.OnValueChangeListener,
    NumberPicker.OnScrollListener {

    /**
     * Backing list indexed by picker value. Position i here matches displayedValues[i] after each
     * full rebuild.
     */
    private val tracks = mutableListOf<TrackFormat>()
    /**
     * Last index passed to notifyValueChange; null means the next report always goes through.
     */
    private var lastNotifiedValue: Int? = null
    private var isScrolling = false
    var onTrackChangedListener: OnTrackChangeListener? = null
    lateinit var autoAdaptiveLabel: String
    lateinit var disabledSubtitlesLabel: String
    lateinit var originalTrackLabel: String
    lateinit var audioDescriptionTrackLabel: String
    private val mbpsFormat: DecimalFormat

    fun interface OnTrackChangeListener {
        fun invoke(picker: TrackFormatPicker, newVal: TrackFormat)
    }

    init {
        autoAdaptiveLabel = context.getString(R.string.settings_autoAdaptiveLabel)
        disabledSubtitlesLabel = context.getString(R.string.settings_disabledSubtitlesLabel)
        originalTrackLabel = context.getString(R.string.settings_originalTrackLabel)
        audioDescriptionTrackLabel = context.getString(R.string.settings_audioDescriptionTrackLabel)

        // A one-entry placeholder that matches the picker's initial 0..0 range until
        // updateTrackFormats supplies real labels.
        displayedValues = arrayOf(" ")
        useAttrs(attrs)
        // Calls super because this class's override throws.
        super.setOnValueChangedListener(this)
        setOnScrollListener(this)

        mbpsFormat = DecimalFormat("#.##")
    }

    /**
     * Either moves the selection within an unchanged track set or replaces the list, range and
     * labels. The visible value ends on the first track with isSelected, or on index 0 when none
     * is selected.
     */
    fun updateTrackFormats(newTracks: List<TrackFormat>) {
        Timber.v("updateTrackFormats: ${newTracks.joinToString(prefix = "[", postfix = "]") {
            debugStatString(it)
        }}")

        // Compares ids in order, so a reorder or a changed id forces a full rebuild. Other fields
        // of tracks with equal ids keep their old labels.
        val areTracksSame =
            (tracks.size == newTracks.size && newTracks.map { it.id } == tracks.map { it.id })
        val newSelectedIndex = newTracks.indexOfFirst { it.isSelected }
        Timber.v("equals=$areTracksSame value=$value selectedIndex=$newSelectedIndex")

        // Same track set: only move the selection instead of rebuilding the displayed values
        if (areTracksSame && newSelectedIndex >= 0) {
            // Safe to index here because the sizes match and value stays within 0..size-1.
            val previousTrack = newTracks[value]
            val selectedTrack = newTracks[newSelectedIndex]
            if (newSelectedIndex >= 0 && value != newSelectedIndex) {
                Timber.i("override selection value=$value selectedIndex=$newSelectedIndex previousTrack=${
                    debugStatString(
                        previousTrack
                    )
                } selectedTrack=${debugStatString(selectedTrack)}")
                updateSelection(newSelectedIndex)
            }
            return
        }

        Timber.d("update tracks")
        tracks.clear()
        tracks.addAll(newTracks)

        // The old labels are cleared before the range changes so the old array is never paired
        // with the new range. An empty list leaves a 0..0 range with no labels.
        displayedValues = null
        minValue = 0
        maxValue = max(0, newTracks.size - 1)
        if (!newTracks.isEmpty()) {
            displayedValues = newTracks
                .map { it.toHumanReadableText() }
                .toTypedArray()
        }
        // newSelectedIndex is -1 when no track has isSelected; the first track is shown then.
        updateSelection(newSelectedIndex.coerceAtLeast(0))
    }

    private fun updateSelection(selectedPos: Int) {
        value = selectedPos
        // Setting value in code does not fire onValueChange. Resetting this lets the next user
        // change or idle scroll report even an index equal to the last one reported.
        lastNotifiedValue = null
        requestLayout()
    }

    private fun useAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TrackFormatPicker,
                0, 0
            ).apply {
                getString(R.styleable.TrackFormatPicker_autoLabel)
                    ?.let { autoAdaptiveLabel = it }

                getString(R.styleable.TrackFormatPicker_disabledLabel)
                    ?.let { disabledSubtitlesLabel = it }

                recycle()
            }
        }
    }

    /**
     * Blocks outside listeners so that every change passes through the scroll-aware filtering
     * below.
     */
    override fun setOnValueChangedListener(onValueChangedListener: NumberPicker.OnValueChangeListener) {
        throw IllegalStateException("use onTrackChangedListener property")
    }

    // While scrolling, value changes are held back and only the final value is reported once idle
    override fun onScrollStateChange(view: NumberPicker, scrollState: Int) {
        // Any non-idle state, such as touch scroll or fling, counts as scrolling.
        isScrolling = scrollState != NumberPicker.OnScrollListener.SCROLL_STATE_IDLE
        if (!isScrolling) {
            Timber.d("onScrollStateChange scrollState=SCROLL_STATE_IDLE")
            notifyValueChange(view.value)
        }
    }

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        if (!isScrolling) {
            notifyValueChange(newVal)
        }
    }

    private fun notifyValueChange(newVal: Int) {
        // Suppresses repeats. For example, onValueChange with 2 followed by idle on 2 reports
        // once.
        if (lastNotifiedValue == null || lastNotifiedValue != newVal) {
            lastNotifiedValue = newVal
            // An index outside tracks is still stored as notified, but no listener is called.
            val newTrack = tracks.getOrNull(newVal) ?: return
            Timber.v("notifyValueChange ${debugStatString(newTrack)}")
            onTrackChangedListener?.invoke(this, newTrack)
        }
    }

    private fun debugStatString(track: TrackFormat): String {
        return "{id=${track.id}, isSelected=${track.isSelected}, txt=\"${track.toHumanReadableText()}\"})"
    }

    /**
     * Subtypes not matched below fall back to the raw id.
     */
    private fun TrackFormat.toHumanReadableText(): String {
        return when (this) {
            is TrackFormat.VideoTrackFormat -> toHumanReadableText(this)
            is TrackFormat.AudioTrackFormat -> toHumanReadableText(this)
            is TrackFormat.TextTrackFormat -> toHumanReadableText(this)
            else -> id
        }
    }

    private fun toHumanReadableText(track: TrackFormat.VideoTrackFormat): String {
        return when (track) {
            is TrackFormat.VideoTrackFormat.Auto -> autoAdaptiveLabel
            is TrackFormat.VideoTrackFormat.Regular -> {
                // For example, a bitrate of 2_500_000 gives 2.5, and height 1080 gives "1080p,
                // 2.5Mbps". The "#.##" pattern keeps at most two decimals, so 1_234_567 shows as
                // 1.23.
                val mbpsValue = mbpsFormat.format(track.bitrate.toDouble() / 1_000_000)
                "${track.height}p, ${mbpsValue}Mbps"
            }
        }
    }

    private fun toHumanReadableText(track: TrackFormat.TextTrackFormat): String {
        return when (track) {
            is TrackFormat.TextTrackFormat.Disabled -> disabledSubtitlesLabel
            is TrackFormat.TextTrackFormat.Regular -> getDisplayLanguage(track.language)
        }
    }

    private fun toHumanReadableText(track: TrackFormat.AudioTrackFormat): String {
        return getDisplayLanguage(track.language)
    }

    // "qaa"/"und" mark the original track, "qud"/"aud" mark audio description
    private fun getDisplayLanguage(lang: String): String {
        val langLower = lang.lowercase(Locale.ROOT)
        if (langLower == "qaa") return originalTrackLabel
        if (langLower == "qud") return audioDescriptionTrackLabel
        if (langLower == "und") return originalTrackLabel
        if (langLower == "aud") return audioDescriptionTrackLabel
        // Any other code is shown in the device's first configured language. For example, "de" on
        // an English device gives "German".
        val locale = Locale(lang)
        // The configuration exposes a locale list from API 24 (N) onward; older releases have only
        // the single locale field.
        val defaultLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
        return locale.getDisplayLanguage(defaultLocale)
    }
}
