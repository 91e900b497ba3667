/*
 * Lets one two-line section entry render through RenderableListItem and travel as a Parcelable.
 * itemCallback hands DiffUtil the shared DIFF_CALLBACK, and the companion CREATOR rebuilds items
 * from what writeToParcel wrote.
 */
package pl.prilatro.redcdn.portal.fragments.sections.twoline

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.prilatro.redcdn.portal.models.ProductBadge

/**
 * One element of a two-line section: its 16:9 image, title and badge, and the id and legacy type
 * a click opens.
 */
data class TwoLinesListItem(
    val id: Int,
    val type: String,
    val title: String,
    val image: String,
    val badge: ProductBadge
) : RenderableListItem, Parcelable {

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    override fun describeContents(): Int = 0

    /**
     * The layout is id, type, title, image, badge name. createFromParcel reads in exactly this
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(image)
        // The badge travels as its enum constant name, and createFromParcel turns it back with
        // valueOf, which throws IllegalArgumentException for a name that matches no constant.
        parcel.writeString((badge as Enum<*>).name)
    }

    companion object CREATOR : Parcelable.Creator<TwoLinesListItem> {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TwoLinesListItem>() {
            // Rows match on id and type together, so id 5 of type "vod" and id 5 of type "serial"
            // are different rows.
            override fun areItemsTheSame(oldItem: TwoLinesListItem, newItem: TwoLinesListItem): Boolean =
                oldItem.id == newItem.id && oldItem.type == newItem.type

            // Data class equality compares all five fields, so a changed title, image or badge
            // rebinds the row.
            override fun areContentsTheSame(oldItem: TwoLinesListItem, newItem: TwoLinesListItem): Boolean =
                oldItem == newItem
        }

        override fun createFromParcel(parcel: Parcel) = TwoLinesListItem(
            id = parcel.readInt(),
            type = parcel.readString()!!,
            title = parcel.readString()!!,
            image = parcel.readString()!!,
            badge = ProductBadge.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<TwoLinesListItem?> {
            return arrayOfNulls(size)
        }
    }
}
