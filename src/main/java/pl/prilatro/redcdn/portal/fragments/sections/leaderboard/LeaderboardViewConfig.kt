/*
 * Carries the banner ad settings and site section label into LeaderboardSectionFragment through
 * its arguments. writeToParcel and createFromParcel handle the two values in the same order.
 */
package pl.prilatro.redcdn.portal.fragments.sections.leaderboard

import android.os.Parcel
import android.os.Parcelable
import pl.draribex.foapp.apputils.ui.ViewConfig
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig

data class LeaderboardViewConfig(
    internal val adConfig: BannerAdConfig,
    internal val siteSectionLabel: String,
) : ViewConfig() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // BannerAdConfig is written as a Serializable, and the label comes second;
        // createFromParcel must read them in this same order.
        parcel.writeSerializable(adConfig)
        parcel.writeString(siteSectionLabel)
    }

    companion object CREATOR : Parcelable.Creator<LeaderboardViewConfig> {
        override fun createFromParcel(parcel: Parcel): LeaderboardViewConfig {
            return LeaderboardViewConfig(
                adConfig = parcel.readSerializable() as BannerAdConfig,
                siteSectionLabel = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LeaderboardViewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
