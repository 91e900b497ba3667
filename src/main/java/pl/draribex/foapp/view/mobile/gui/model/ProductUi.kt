/*
 * Holds the product fields that legacy screens pass between components, and writes them into a
 * Parcel by hand. writeToParcel and CREATOR.createFromParcel must walk the fields in the same
 * order with the same types, because a Parcel carries no field names. Nullable ids are prefixed
 * with a 1/0 presence flag, and booleans travel as ints.
 */
package pl.draribex.foapp.view.mobile.gui.model

import android.os.Parcel
import android.os.Parcelable
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

@Deprecated(
        message = "Use only in legacy code! In new code split into primitive types or simplest object",
        replaceWith = ReplaceWith("MediaItemUi")
)
data class ProductUi(
        val productId: Int,
        val seasonId: Int? = null,
        val serialId: Int? = null,
        val seasonNumber: Int,
        val showSeasonNumber: Boolean,
        val showEpisodeNumber: Boolean,
        val scoreCounter: Long = 0,
        val scoreDenominator: Long = 0,
        val hasScoreRating: Boolean,
        val type: IxdaDorItem.Type
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(productId)
        // The presence flag comes first: seasonId = 7 writes 1 and then 7, while null writes 0
        // alone. The reader checks the flag before deciding whether to read an id.
        if (seasonId != null) {
            dest.writeInt(1)
            dest.writeInt(seasonId)
        } else {
            dest.writeInt(0)
        }
        if (serialId != null) {
            dest.writeInt(1)
            dest.writeInt(serialId)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(seasonNumber)
        // Booleans are written as 1 or 0, and on reading any non-zero int counts as true.
        dest.writeInt(if (showSeasonNumber) 1 else 0)
        dest.writeInt(if (showEpisodeNumber) 1 else 0)
        dest.writeLong(scoreCounter)
        dest.writeLong(scoreDenominator)
        dest.writeInt(if (hasScoreRating) 1 else 0)
        // Stored by constant name, so createFromParcel's valueOf throws if the name no longer
        // exists in IxdaDorItem.Type.
        dest.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductUi> {
        /**
         * Named arguments are evaluated in the order written, which matches the write order.
         * Reordering them would shift every later read onto the wrong field.
         */
        override fun createFromParcel(parcel: Parcel) = ProductUi(
                productId = parcel.readInt(),
                seasonId = if (parcel.readInt() != 0) parcel.readInt() else null,
                serialId = if (parcel.readInt() != 0) parcel.readInt() else null,
                seasonNumber = parcel.readInt(),
                showSeasonNumber = parcel.readInt() != 0,
                showEpisodeNumber = parcel.readInt() != 0,
                scoreCounter = parcel.readLong(),
                scoreDenominator = parcel.readLong(),
                hasScoreRating = parcel.readInt() != 0,
                type = IxdaDorItem.Type.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<ProductUi?> = arrayOfNulls(size)
    }
}
