/*
 * Holds the settings for one hero item page and writes them into a Parcel as four ints, each flag
 * stored as 1 or 0. The creator reads them back in the same order.
 */
package pl.prilatro.redcdn.portal.fragments.sections.hero

import android.os.Parcel
import android.os.Parcelable

import pl.draribex.foapp.apputils.ui.ViewConfig

data class HeroSectionViewConfig(
    val itemId: Int,
    val isEvent : Boolean = false,
    val isAutoplay: Boolean,
    val isSeasonsEmpty: Boolean = false
) : ViewConfig() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        parcel.writeInt(if (isEvent) 1 else 0)
        parcel.writeInt(if (isAutoplay) 1 else 0)
        parcel.writeInt(if (isSeasonsEmpty) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeroSectionViewConfig> = object : Parcelable.Creator<HeroSectionViewConfig> {
            // Reads must match the write order in writeToParcel: id, event, autoplay,
            // seasons-empty. Any nonzero int decodes as true, so a written 1 always comes back as
            // true.
            override fun createFromParcel(source: Parcel) = HeroSectionViewConfig(
                source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<HeroSectionViewConfig?>(size)
        }
    }
}
