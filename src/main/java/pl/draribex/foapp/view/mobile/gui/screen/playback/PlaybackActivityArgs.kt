/*
 * Converts the playback screen's navigation arguments to and from an Android Bundle under the keys
 * playbackableId and type, so fromBundle rebuilds what toBundle wrote.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlaybackActivityArgs(
        val playbackableId: Int,
        val type: String? = null
) : NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaybackActivityArgs {
            var playbackableId : Int
            var type : String? = null
            bundle.setClassLoader(PlaybackActivityArgs::class.java.classLoader)
            // playbackableId is required: a bundle without it throws instead of letting getInt
            // fall back to 0.
            if (bundle.containsKey("playbackableId")) {
                playbackableId = bundle.getInt("playbackableId")
            } else {
                throw IllegalArgumentException("Required argument \"playbackableId\" is missing and does not have an android:defaultValue")
            }
            // type is optional and stays null when the key is absent.
            if (bundle.containsKey("type")) {
                type = bundle.getString("type")
            }
            return PlaybackActivityArgs(playbackableId, type)
        }
    }
    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        var __result = Bundle()
        __result.putInt("playbackableId", this.playbackableId)
        // type is written even when null, so after a round trip the key is present and reads back
        // as null.
        __result.putString("type", this.type)
        return __result
    }
}
