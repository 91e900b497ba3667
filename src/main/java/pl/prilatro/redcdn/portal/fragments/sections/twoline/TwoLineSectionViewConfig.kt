/*
 * Wraps a TwoLinesListItemSection as a view config and hands all parceling to the section, so the
 * config's parcel holds exactly the section's fields.
 */
package pl.prilatro.redcdn.portal.fragments.sections.twoline

import android.os.Parcel
import android.os.Parcelable
import pl.draribex.foapp.apputils.ui.ViewConfig

data class TwoLineSectionViewConfig(
    val section: TwoLinesListItemSection,
) : ViewConfig(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        section.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<TwoLineSectionViewConfig> {
        override fun createFromParcel(parcel: Parcel): TwoLineSectionViewConfig {
            // Reads with the section's own CREATOR, matching the write that was handed to the
            // section above.
            return TwoLineSectionViewConfig(TwoLinesListItemSection.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TwoLineSectionViewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
