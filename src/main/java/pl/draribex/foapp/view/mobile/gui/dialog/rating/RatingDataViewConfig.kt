/*
 * A parcelable view config that carries one ProductUi. writeToParcel writes only the product, and
 * CREATOR reads it back with ProductUi.CREATOR, so both sides must keep the same layout.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.rating

import android.os.Parcel
import android.os.Parcelable
import pl.draribex.foapp.apputils.ui.ViewConfig
import pl.draribex.foapp.view.mobile.gui.model.ProductUi

data class RatingDataViewConfig(val productUi: ProductUi) : ViewConfig() {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		productUi.writeToParcel(parcel, 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RatingDataViewConfig> = object : Parcelable.Creator<RatingDataViewConfig> {
			override fun createFromParcel(parcel: Parcel) =
				RatingDataViewConfig(ProductUi.CREATOR.createFromParcel(parcel))

			// The platform uses this to build typed arrays, and each entry starts as null.
			override fun newArray(size: Int): Array<RatingDataViewConfig?> {
				return arrayOfNulls(size)
			}
		}
	}
}
