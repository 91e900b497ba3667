/*
 * Parcelable config that carries no data.
 */
package pl.draribex.foapp.apputils.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * The config of a fragment that takes no arguments.
 */
class EmptyViewConfig : ViewConfig() {

    /**
     * Nothing is written, so createFromParcel reads nothing and just builds a new instance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<EmptyViewConfig> {
        override fun createFromParcel(parcel: Parcel): EmptyViewConfig = EmptyViewConfig()

        override fun newArray(size: Int): Array<EmptyViewConfig?> = arrayOfNulls(size)
    }
}
