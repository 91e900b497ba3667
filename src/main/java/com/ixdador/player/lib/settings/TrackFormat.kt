/*
 * Models the player's selectable tracks as a closed set of video, audio and text choices, each
 * with an id, a support flag and an isSelected mark that callers set after construction. When no
 * id is given, one is built from the track's attributes, so instances made from equal attributes
 * get equal ids.
 */
package com.ixdador.player.lib.settings

abstract class TrackFormat private constructor(val id: String, val isSupported: Boolean) {
    var isSelected: Boolean = false

    sealed class VideoTrackFormat constructor(id: String?, open val width: Int, open val height: Int, open val bitrate: Int, isSupported: Boolean) :
        TrackFormat(id ?: "v-$width-$height-$bitrate", isSupported) {
        /**
         * Adaptive entry with the fixed id "auto" and -1 sizes, so its resolution ceiling is read
         * from maxWidth and maxHeight.
         */
        class Auto(val maxWidth: Int, val maxHeight: Int) : VideoTrackFormat("auto", -1, -1, 0, true)
        class Regular @JvmOverloads constructor(id: String?, override val width: Int, override val height: Int, override val bitrate: Int, isSupported: Boolean = true) :
            VideoTrackFormat(id, width, height, bitrate, isSupported)
    }

    class AudioTrackFormat @JvmOverloads constructor(id: String?, val language: String, val bitrate: Int, isSupported: Boolean = true) :
        TrackFormat(id ?: "a-$language-$bitrate", isSupported)

    sealed class TextTrackFormat constructor(id: String?, open val language: String, isSupported: Boolean) : TrackFormat(id ?: "t-$language", isSupported) {
        class Disabled : TextTrackFormat("", "", true)
        class Regular @JvmOverloads constructor(id: String?, override val language: String, isSupported: Boolean = true) : TextTrackFormat(id, language, isSupported)
    }
}
