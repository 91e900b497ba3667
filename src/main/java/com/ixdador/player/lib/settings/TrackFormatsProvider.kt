/*
 * Turns ExoPlayer track-change events into a flat list of TrackFormat entries and hands it to the
 * onTrackFormatsChanged callback. Each onTracksChanged reads every renderer's track groups from
 * the DefaultTrackSelector and tags each track with device support. It then converts the current
 * selections into formats and adds a synthetic Auto video entry and a Disabled text entry. Finally
 * it sets isSelected by matching ids. The selectedVideoTrackIsAdaptive flag is shared state: it is
 * reset at the start of each event and set while reading selections, and that has to happen before
 * the Auto entry and the selection marks are computed.
 */
package com.ixdador.player.lib.settings

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.MimeTypes
import com.ixdador.player.util.Logger

class TrackFormatsProvider(private val exoPlayer: ExoPlayer, private val trackSelector: DefaultTrackSelector, private val onTrackFormatsChanged: (List<TrackFormat>) -> Unit) :
    Player.EventListener {

    companion object {
        private const val TAG = "TrackFormatsProvider"
    }

    /**
     * Set by getSelectedFormats when the video selection is an AdaptiveTrackSelection, and read
     * afterwards by addAutoVideoTrack and updateTrackFormatsSelections in the same event.
     */
    private var selectedVideoTrackIsAdaptive: Boolean = false

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        Logger.d(TAG, "onTracksChanged")
        // Cleared first so a previous adaptive selection cannot leak into this event.
        selectedVideoTrackIsAdaptive = false
        val allTrackFormats = getAllTrackFormats().toMutableList()

        // With no tracks at all, the callback receives an empty list, without the Auto or Disabled
        // entries.
        if (allTrackFormats.isNotEmpty()) {
            // Must run before the two add steps, because it is what sets
            // selectedVideoTrackIsAdaptive.
            val selectedTrackFormats = getSelectedTrackFormats(trackSelections).toMutableList()
            addAutoVideoTrack(allTrackFormats)
            addDisabledTextTrack(allTrackFormats, selectedTrackFormats)
            updateTrackFormatsSelections(allTrackFormats, selectedTrackFormats)
        }
        onTrackFormatsChanged(allTrackFormats)
    }


    private fun isTextTrackSelected(selectedTrackFormats: List<TrackFormat>) = selectedTrackFormats.filterIsInstance(TrackFormat.TextTrackFormat::class.java).isNotEmpty()

    private fun addAutoVideoTrack(destination: MutableList<TrackFormat>) {
        // Collected before Auto is appended, so Auto never takes part in its own maximum.
        val videoFormats = destination.filterIsInstance(TrackFormat.VideoTrackFormat::class.java)
        if (videoFormats.isNotEmpty()) {
            // Tallest track wins, e.g. 1280x720 and 1920x1080 give Auto(1920, 1080); with equal
            // heights the earlier track in the list is kept.
            val sortedOriginalFormats = videoFormats.sortedByDescending { track -> track.height }
            val autoFormat = TrackFormat.VideoTrackFormat.Auto(sortedOriginalFormats[0].width, sortedOriginalFormats[0].height)
            autoFormat.isSelected = selectedVideoTrackIsAdaptive
            destination.add(autoFormat)
        }
    }

    private fun addDisabledTextTrack(destination: MutableList<TrackFormat>, selectedTrackFormats: List<TrackFormat>) {
        val disabledTextFormat = TrackFormat.TextTrackFormat.Disabled()
        // Disabled is marked exactly when no text format is among the current selections.
        disabledTextFormat.isSelected = !isTextTrackSelected(selectedTrackFormats)
        destination.add(disabledTextFormat)
    }

    private fun updateTrackFormatsSelections(allTrackFormats: List<TrackFormat>, selectedTrackFormats: List<TrackFormat>) {
        // Holds the ids of selected tracks of every type, not just video. Matching works because
        // fallback ids use the same formula on both sides.
        val selectedVideoTrackFormats = selectedTrackFormats.map { it.id }
        // For an adaptive video selection every Regular video entry stays unselected, and only
        // Auto carries the mark.
        if (!selectedVideoTrackIsAdaptive) {
            allTrackFormats.filterIsInstance(TrackFormat.VideoTrackFormat::class.java).forEach {
                it.isSelected = selectedVideoTrackFormats.contains(it.id)
            }
        }
        allTrackFormats.filterIsInstance(TrackFormat.AudioTrackFormat::class.java).forEach {
            it.isSelected = selectedVideoTrackFormats.contains(it.id)
        }
        // When no text track is selected, Text entries are left as built, which leaves Disabled
        // marked by addDisabledTextTrack.
        if (isTextTrackSelected(selectedTrackFormats)) {
            allTrackFormats.filterIsInstance(TrackFormat.TextTrackFormat::class.java).forEach {
                it.isSelected = selectedVideoTrackFormats.contains(it.id)
            }
        }
    }

    private fun getSelectedTrackFormats(trackSelections: TrackSelectionArray): List<TrackFormat> {
        val selectedFormats = arrayListOf<TrackFormat>()

        getSelectedFormats(trackSelections).forEach { f ->
            val trackFormatType = MimeTypes.getTrackType(f.sampleMimeType)
            val trackFormat = when (trackFormatType) {
                C.TRACK_TYPE_VIDEO -> {
                    // These copies exist only for their ids and types, so the support flag is a
                    // fixed false.
                    TrackFormat.VideoTrackFormat.Regular(f.id, f.width, f.height, f.bitrate, isSupported = false)
                }
                C.TRACK_TYPE_AUDIO -> {
                    TrackFormat.AudioTrackFormat(f.id, f.language ?: "", f.bitrate, isSupported = false)
                }
                C.TRACK_TYPE_TEXT -> {
                    TrackFormat.TextTrackFormat.Regular(f.id, f.language ?: "", isSupported = false)
                }
                else -> null
            }
            if (trackFormat != null) selectedFormats.add(trackFormat)
        }
        return selectedFormats
    }

    private fun getAllTrackFormats(): List<TrackFormat> {
        val tracksByType = getAllTracks()

        val trackFormats = arrayListOf<TrackFormat>()

        // Only the three known types are turned into entries; lists of other renderer types are
        // ignored.
        tracksByType.forEach { (type, tracks) ->
            when (type) {
                C.TRACK_TYPE_VIDEO -> {
                    tracks.forEach { (f, isSupported) ->
                        trackFormats.add(TrackFormat.VideoTrackFormat.Regular(f.id, f.width, f.height, f.bitrate, isSupported))
                    }
                }
                C.TRACK_TYPE_AUDIO -> {
                    tracks.forEach { (f, isSupported) ->
                        trackFormats.add(TrackFormat.AudioTrackFormat(f.id, f.language ?: "", f.bitrate, isSupported))
                    }
                }
                C.TRACK_TYPE_TEXT -> {
                    tracks.forEach { (f, isSupported) ->
                        trackFormats.add(TrackFormat.TextTrackFormat.Regular(f.id, f.language ?: "", isSupported))
                    }
                }
            }
        }

        return trackFormats
    }

    private fun getSelectedFormats(trackSelections: TrackSelectionArray): List<Format> {
        val formats = arrayListOf<Format>()
        // Null or empty selections are skipped, and only the first format of each selection is
        // taken, so an adaptive video selection gives one id.
        trackSelections.all.forEach { s ->
            if (s != null && s.length() != 0) {
                val f = s.getFormat(0)
                if (MimeTypes.isVideo(f.sampleMimeType) && s is AdaptiveTrackSelection) selectedVideoTrackIsAdaptive = true
                Logger.d(TAG, "onTracksChanged  selected format: $f")
                formats.add(f)
            }
        }
        return formats
    }

    private fun getAllTracks(): MutableMap<Int, MutableList<Pair<Format, Boolean>>> {
        // Pre-seeded so the three main types are always present, even when empty.
        val tracks = mutableMapOf(
            C.TRACK_TYPE_VIDEO to mutableListOf<Pair<Format, Boolean>>(),
            C.TRACK_TYPE_AUDIO to mutableListOf<Pair<Format, Boolean>>(),
            C.TRACK_TYPE_TEXT to mutableListOf<Pair<Format, Boolean>>()
        )
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        val params = trackSelector.parameters
        Logger.d(TAG, "getTracks() parameters: max: ${params.maxVideoWidth}x${params.maxVideoHeight}:${params.maxVideoBitrate}")
        // With no mapped track info yet, the renderer count is 0 and every list stays empty.
        for (index in 0 until (mappedTrackInfo?.rendererCount ?: 0)) {
            val nextTrackGroups = mappedTrackInfo?.getTrackGroups(index)
            val type = exoPlayer.getRendererType(index)
            var tracksForType = tracks[type]
            // A renderer type outside the three seeded ones gets its own list. Several renderers
            // of the same type append to one shared list.
            if (tracksForType == null) {
                tracksForType = mutableListOf()
                tracks[type] = tracksForType
            }

            val deviceSupportedTracks = getFormatsFromTrackGroupsWithDeviceSupport(index, nextTrackGroups)
            tracksForType.addAll(deviceSupportedTracks)
        }
        return tracks
    }

    private fun getFormatsFromTrackGroupsWithDeviceSupport(rendererIndex: Int, trackGroups: TrackGroupArray?): MutableList<Pair<Format, Boolean>> {
        val result = arrayListOf<Pair<Format, Boolean>>()
        for (groupIndex in 0 until (trackGroups?.length ?: 0)) {
            val group = trackGroups?.get(groupIndex)
            for (trackIndex in 0 until (group?.length ?: 0)) {
                val format = group?.getFormat(trackIndex)
                Logger.d(TAG, "getFormatsFromTrackGroups groupIndex=$groupIndex, trackIndex=$trackIndex $format")
                val isTrackSupported =
                    trackSelector.currentMappedTrackInfo?.getTrackSupport(rendererIndex, groupIndex, trackIndex) == C.FORMAT_HANDLED
                // Tracks whose format cannot be read are skipped rather than added with a null
                // format.
                if (format != null) result.add(Pair(format, isTrackSupported))
            }
        }
        return result
    }
}
