/*
 * Carries a date as three ints and makes it Parcelable; writeToParcel and CREATOR must agree on
 * the year, month, day order.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.subscriber.birthdate

import android.os.Parcel
import android.os.Parcelable

data class BirthDate(
    val year: Int,
    val month: Int,
    val day: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(year)
        dest.writeInt(month)
        dest.writeInt(day)
    }

    companion object CREATOR : Parcelable.Creator<BirthDate> {
        override fun createFromParcel(parcel: Parcel): BirthDate {
            // Kotlin evaluates arguments left to right, so the three reads run in the order
            // writeToParcel wrote them.
            return BirthDate(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<BirthDate?> {
            return arrayOfNulls(size)
        }
    }
}
