/*
 * Turns domain Episode objects into parcelable list rows, marks at most the one whose id matches a
 * given selected id, and builds their season, episode and duration metadata text. The list
 * overload of from runs each episode through the single overload. writeToParcel and the private
 * Parcel constructor must keep the same field order, with booleans sent as 1 or 0 ints.
 */
package pl.draribex.foapp.view.mobile.gui.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter
import pl.draribex.foapp.view.mobile.gui.util.UiRawData

data class EpisodeUi(
    val episodeId: Int,
    val title: String,
    val serialTitle: String,
    val description: String,
    val lead: String,
    val image: String,
    var seasonNumber: Int,
    val episodeNumber: Int,
    var showEpisodeNumber: Boolean,
    val duration: Int = 0,
    val selected: Boolean = false
) : Parcelable, RenderableListItem {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpisodeUi> = Creator()
        /**
         * Keeps the input order and passes the same selected id to every episode; an empty list
         * gives an empty list.
         */
        fun from(episodes: List<Episode>, selectedEpisodeId: Int? = null): List<EpisodeUi> =
            episodes.map { from(it, selectedEpisodeId) }

        /**
         * selected is true only when selectedEpisodeId equals the episode id, so with the null
         * default no episode is selected; for example, id 7 with selectedEpisodeId 7 gives
         * selected true.
         */
        fun from(episode: Episode, selectedEpisodeId: Int? = null): EpisodeUi =
            with(episode) {
                EpisodeUi(
                    episodeId = id,
                    title = title,
                    description = description,
                    lead = lead,
                    serialTitle = serialTitle,
                    image = coverImageUri,
                    seasonNumber = episode.seasonNumber,
                    episodeNumber = episode.episodeNumber,
                    showEpisodeNumber = episode.showEpisodeNumber,
                    duration = episode.duration,
                    selected = selectedEpisodeId == id
                )
            }
    }


    /**
     * When showEpisodeNumber is false, 0 is passed in place of the episode number, while the
     * season number is always passed.
     */
    fun metaData(ctx: Context) =
        UiDataFormatter.createMetaData(
            ctx.resources,
            UiRawData.SeasonAndEpisode(
                seasonNumber,
                if (showEpisodeNumber) episodeNumber else 0
            ),
            UiRawData.Duration(duration)
        )

    /**
     * Each read builds a new callback. Rows match by episodeId, and contents compare by data class
     * equality over all constructor fields, so a change to selected or seasonNumber marks the row
     * as changed.
     */
    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = object : DiffUtil.ItemCallback<EpisodeUi>() {
            override fun areItemsTheSame(oldItem: EpisodeUi, newItem: EpisodeUi) = oldItem.episodeId == newItem.episodeId
            override fun areContentsTheSame(oldItem: EpisodeUi, newItem: EpisodeUi) = oldItem == newItem
        }

    class Creator : Parcelable.Creator<EpisodeUi> {
        override fun createFromParcel(parcel: Parcel) = EpisodeUi(parcel)
        override fun newArray(size: Int): Array<EpisodeUi?> = arrayOfNulls(size)
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; a null string read throws
     * through the !! operator, and any nonzero int becomes true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    /**
     * The write order here must match the read order in the Parcel constructor, or fields are
     * restored into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(episodeId)
            writeString(title)
            writeString(serialTitle)
            writeString(description)
            writeString(lead)
            writeString(image)
            writeInt(seasonNumber)
            writeInt(episodeNumber)
            writeInt(if (showEpisodeNumber) 1 else 0)
            writeInt(duration)
            writeInt(if (selected) 1 else 0)
        }
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents() = 0
}
