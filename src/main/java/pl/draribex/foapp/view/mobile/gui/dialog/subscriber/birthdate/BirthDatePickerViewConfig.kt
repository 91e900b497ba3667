/*
 * Parcelable view config for the birth date picker; null fields make the dialog use its defaults.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.subscriber.birthdate

import kotlinx.android.parcel.Parcelize
import pl.draribex.foapp.apputils.ui.ViewConfig

@Parcelize
data class BirthDatePickerViewConfig(
    val initialBirthDate: BirthDate? = null,
    val maxDate: Long? = null
) : ViewConfig()
