/*
 * Wraps a banner ad config and its context as one ADVERT row on the details screen. Both fields go
 * into and out of a Parcel as Serializable values. Android rebuilds the row through the static
 * CREATOR field.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.model.row

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig

data class AdvertRowUi(
    val adConfig: BannerAdConfig,
    val adContextData: AdContextData
) : DetailsRow, Parcelable {
    override val enumItem: DetailsRow.Type
        get() = DetailsRow.Type.ADVERT

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(adConfig)
        parcel.writeSerializable(adContextData)
    }

    class Creator : Parcelable.Creator<AdvertRowUi> {
        /**
         * Reads the fields in the order writeToParcel wrote them, so each cast gets the matching
         * object; swapping the order on either side makes the casts throw.
         */
        override fun createFromParcel(parcel: Parcel): AdvertRowUi = AdvertRowUi(
            parcel.readSerializable() as BannerAdConfig,
            parcel.readSerializable() as AdContextData
        )

        override fun newArray(size: Int): Array<AdvertRowUi?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AdvertRowUi> = Creator()

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AdvertRowUi>() {
            // There is no separate id, so an ad row counts as the same item only when both fields
            // are equal, and any change is diffed as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: AdvertRowUi, newItem: AdvertRowUi): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: AdvertRowUi,
                newItem: AdvertRowUi
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
