/*
 * Carries a season's ids and an optional episode list through a Parcel. Episodes are nested by
 * delegating to EpisodeUi's own writeToParcel and CREATOR, so both classes must agree on the
 * episode layout.
 */
package pl.draribex.foapp.view.mobile.gui.model

import android.os.Parcel
import android.os.Parcelable

data class SeasonUi(
        val seriesId: Int,
        val seasonId: Int,
        val seasonNumber: Int,
        val showSeasonNumber: Boolean,
        val episodeList: List<EpisodeUi>? = null
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(seriesId)
        dest.writeInt(seasonId)
        dest.writeInt(seasonNumber)
        dest.writeInt(if (showSeasonNumber) 1 else 0)
        // The layout is a 1/0 presence flag, then the count, then each episode. A null list writes
        // only 0, while an empty list writes 1, 0 and reads back as an empty list, not null.
        if (episodeList != null) {
            dest.writeInt(1)
            dest.writeInt(episodeList.size)
            for (episode in episodeList) {
                episode.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeasonUi> {
        override fun createFromParcel(parcel: Parcel): SeasonUi {
            val seriesId = parcel.readInt()
            val seasonId = parcel.readInt()
            val seasonNumber = parcel.readInt()
            val showSeasonNumber = parcel.readInt() != 0
            var episodes: ArrayList<EpisodeUi>? = null
            // Each episode reads its fields in sequence from the same parcel, so a mismatch in
            // EpisodeUi's layout would misread every episode after it.
            if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                episodes = ArrayList(count)
                for (i in 0 until count) {
                    episodes.add(EpisodeUi.CREATOR.createFromParcel(parcel))
                }
            }

            return SeasonUi(seriesId, seasonId, seasonNumber, showSeasonNumber, episodes)
        }

        override fun newArray(size: Int): Array<SeasonUi?> = arrayOfNulls(size)
    }
}
