/*
 * Holds one two-line list section, with its id, name, items and optional banner ad settings, and
 * parcels it by hand. Items are written as a count, then each item's own parcel form.
 * createFromParcel reads every value back in the same order, so a new field must go in at the same
 * position on both sides.
 */
package pl.prilatro.redcdn.portal.fragments.sections.twoline

import android.os.Parcel
import android.os.Parcelable
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig

data class TwoLinesListItemSection(
    val id: Int,
    val name: String,
    val items: List<TwoLinesListItem>,
    val adConfig: BannerAdConfig? = null,
    val siteSectionLabel: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // The count comes first so the reader knows how many item records follow; for example, 3
        // items write 3, then three item records.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, 0)
        }
        // writeSerializable accepts null, so a section without ad settings comes back with
        // adConfig null.
        parcel.writeSerializable(adConfig)
        parcel.writeString(siteSectionLabel)
    }

    companion object CREATOR : Parcelable.Creator<TwoLinesListItemSection> {
        override fun createFromParcel(parcel: Parcel): TwoLinesListItemSection {
            val id = parcel.readInt()
            val name = parcel.readString()
            val size = parcel.readInt()
            // Items are read one after another from the current parcel position; a size of 0 reads
            // nothing and gives an empty list.
            val items = (0 until size).map {
                TwoLinesListItem.CREATOR.createFromParcel(parcel)
            }
            val adConfig = parcel.readSerializable() as BannerAdConfig?
            val siteSectionLabel = parcel.readString()
            return TwoLinesListItemSection(
                id = id,
                name = name!!,
                items = items,
                adConfig = adConfig,
                siteSectionLabel = siteSectionLabel,
            )
        }

        override fun newArray(size: Int): Array<TwoLinesListItemSection?> {
            return arrayOfNulls(size)
        }
    }
}
