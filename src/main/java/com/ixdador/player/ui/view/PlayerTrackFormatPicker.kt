/*
 * Extends NumberPicker to pick one track from a list of formats, with each format's human-readable
 * text as its displayed value. `updateTrackFormats` must fill the tracks before a value change,
 * because each change turns the picker's old and new indices back into formats for the listener.
 */
package com.ixdador.player.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import com.ixdador.player.extension.toHumanReadableText
import com.ixdador.player.lib.settings.TrackFormat

class PlayerTrackFormatPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NumberPicker(context, attrs),
    NumberPicker.OnValueChangeListener {

    interface OnPlayerTrackFormatChangeListener {
        fun invoke(
            picker: PlayerTrackFormatPicker,
            oldValue: TrackFormat,
            newValue: TrackFormat
        )
    }

    var onPlayerTrackFormatChangeListener: OnPlayerTrackFormatChangeListener? = null

    private val tracks = arrayListOf<TrackFormat>()
    /**
     * Set on the first non-empty update, so only that update chooses the initial value.
     */
    private var isInitSetValue = false

    fun updateTrackFormats(tracks: List<TrackFormat>) {
        // An empty list leaves the tracks, the displayed values and the range as they were.
        if (tracks.isNotEmpty()) {
            this.tracks.clear()
            this.tracks.addAll(tracks)
        } else {
            return
        }

        val trackNames = tracks.map { trackFormat -> trackFormat.toHumanReadableText(context) }

        // The old names are cleared before the range changes, so they are never paired with the
        // new range.
        displayedValues = null
        minValue = 0
        maxValue = tracks.size - 1
        displayedValues = trackNames.toTypedArray()
        if (!isInitSetValue) {
            isInitSetValue = true
            // If no format is selected, `indexOfFirst` returns -1, which is raised to 0. If the
            // third format is selected, the value is 2.
            value = tracks.indexOfFirst { it.isSelected }.coerceAtLeast(0)
        }
    }

    init {
        // The picker listens to its own changes and passes them on as formats.
        super.setOnValueChangedListener(this)
    }

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // Both indices refer to the most recently stored track list.
        onPlayerTrackFormatChangeListener?.invoke(this, tracks[oldVal], tracks[newVal])
    }
}
