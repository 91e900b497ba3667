package pl.draribex.foapp.apputils.ui

import android.os.Parcelable

/**
 * The arguments a fragment is created with; each screen's config is a Parcelable subclass put in
 * the fragment's arguments.
 */
abstract class ViewConfig : Parcelable {
    override fun describeContents(): Int = 0
}
