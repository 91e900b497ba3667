/*
 * Holds the arguments for a details screen and makes them Parcelable: writeToParcel writes the
 * fields in a fixed order, and CREATOR reads them back in that same order, so both must change
 * together.
 */
package pl.prilatro.redcdn.portal.fragments.details

import android.os.Parcel
import android.os.Parcelable
import pl.draribex.foapp.apputils.ui.ViewConfig
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

data class DetailsScreenViewConfig(
    val itemId: Int,
    val type: IxdaDorItem.Type,
    var autoPlay: Boolean = false,
    val isFromSport: Boolean = false,
    val selectedSeasonNumber: Int? = null
) : ViewConfig() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        // The enum is stored by its name and restored with valueOf, so renaming a constant makes
        // already written parcels fail to read.
        parcel.writeString(type.name)
        parcel.writeInt(if (autoPlay) 1 else 0)
        parcel.writeInt(if (isFromSport) 1 else 0)
        // The nullable season becomes a flag followed by a value: season 3 writes 1 then 3,
        // because the inner writeInt runs while the argument is evaluated, and null writes a
        // single 0.
        parcel.writeInt(selectedSeasonNumber?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
    }

    companion object CREATOR : Parcelable.Creator<DetailsScreenViewConfig> {
        override fun createFromParcel(parcel: Parcel) = DetailsScreenViewConfig(
            itemId = parcel.readInt(),
            type = IxdaDorItem.Type.valueOf(parcel.readString()!!),
            autoPlay = parcel.readInt() != 0,
            isFromSport = parcel.readInt() != 0,
            selectedSeasonNumber = if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun newArray(size: Int): Array<DetailsScreenViewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
