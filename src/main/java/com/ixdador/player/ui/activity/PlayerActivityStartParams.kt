/*
 * Holds the settings a player screen starts with (media URI, Widevine DRM URI, autoplay and sound
 * flags) and carries them across an Intent as a Parcelable. A Builder, filled directly or through
 * the playerActivityStartParams function, replaces unset fields with defaults before it constructs
 * the immutable object. writeToParcel and CREATOR.createFromParcel must stay in step, because both
 * rely on the same four-field order.
 */
package com.ixdador.player.ui.activity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class PlayerActivityStartParams constructor(
    val mediaUri: Uri,
    val widevineDrmUri: Uri,
    val autoPlay: Boolean,
    val soundEnabled: Boolean,
) : Parcelable {

    override fun toString(): String {
        return "PlayerActivityStartParams(mediaUri=$mediaUri, wideVineDrmUri=$widevineDrmUri)"
    }

    /**
     * Equality and hashCode both cover all four fields, so two params built from the same values
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PlayerActivityStartParams) {
            mediaUri == other.mediaUri
                    && widevineDrmUri == other.widevineDrmUri
                    && autoPlay == other.autoPlay
                    && soundEnabled == other.soundEnabled
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(mediaUri, widevineDrmUri, autoPlay, soundEnabled)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerActivityStartParams> = object :
            Parcelable.Creator<PlayerActivityStartParams> {
            // Reads the fields in exactly the order writeToParcel wrote them, and the booleans
            // come back from 1 or 0 ints. The !! holds because only the non-null constructor
            // values are ever written.
            override fun createFromParcel(`in`: Parcel): PlayerActivityStartParams {
                return PlayerActivityStartParams(
                    `in`.readParcelable(PlayerActivityStartParams::class.java.classLoader)!!,
                    `in`.readParcelable(PlayerActivityStartParams::class.java.classLoader)!!,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PlayerActivityStartParams?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mediaUri, flags)
        parcel.writeParcelable(widevineDrmUri, flags)
        parcel.writeInt(if (autoPlay) 1 else 0)
        parcel.writeInt(if (soundEnabled) 1 else 0)
    }

    class Builder {

        /**
         * These are nullable so build() can tell an unset field from one that was set.
         */
        var mediaUri: Uri? = null
        var widevineDrmUri: Uri? = null
        var autoPlay: Boolean? = null
        var soundEnabled: Boolean? = null

        fun setMediaUri(uri: Uri?): Builder {
            return this.also {
                this.mediaUri = uri
            }
        }

        fun setWideVineDrmUri(uri: Uri?): Builder {
            return this.also {
                this.widevineDrmUri = uri
            }
        }

        fun setAutoPlay(autoPlay: Boolean): Builder {
            return this.also {
                this.autoPlay = autoPlay
            }
        }

        fun setSoundEnabled(soundEnabled: Boolean): Builder {
            return this.also {
                this.soundEnabled = soundEnabled
            }
        }

        /**
         * Unset values fall back to defaults: a Builder given only setMediaUri(uri) yields
         * widevineDrmUri Uri.EMPTY, autoPlay true and soundEnabled true.
         */
        fun build(): PlayerActivityStartParams {
            return PlayerActivityStartParams(
                mediaUri = mediaUri ?: Uri.EMPTY,
                widevineDrmUri = widevineDrmUri ?: Uri.EMPTY,
                autoPlay = autoPlay ?: true,
                soundEnabled = soundEnabled ?: true
            )
        }
    }


}

// DSL entry point: configures a Builder and builds the params
fun playerActivityStartParams(initializer: PlayerActivityStartParams.Builder.() -> Unit): PlayerActivityStartParams {
    // The initializer runs with the new Builder as its receiver, so it can assign mediaUri and the
    // other fields directly before build() fills in defaults.
    return PlayerActivityStartParams.Builder().apply(initializer).build()
}
