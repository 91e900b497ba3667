/*
 * Turns a MediaDescriptionItem into a parcelable list item. Its three image URIs map to the wide,
 * poster and square fields, and its display schedules shrink to the start time of the "NORMAL"
 * schedule. Diffing matches items by Int id and compares contents by data-class equality. The list
 * overload maps each Clip through the single-item from, keeping order.
 */
package pl.draribex.foapp.view.mobile.gui.model

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.utils.getScheduleByType
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi

@Parcelize
data class ClipUi(
    override val id: Int,
    override val title: String,
    override val wideImage: String,
    override val posterImage: String,
    override val squareImage: String,
    val productionYear: Int,
    val displayScheduleSince: ZonedDateTime?,
    override val type: IxdaDorItem.Type = IxdaDorItem.Type.NOT_KNOWN
) : Parcelable, RenderableListItem, SectionItemUi {

    /**
     * DIFFER is private, so other code can reach the callback only through this property.
     */
    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFFER

    companion object {
        private const val DISPLAY_SCHEDULE_NORMAL = "NORMAL"

        private val DIFFER = object : DiffUtil.ItemCallback<ClipUi>() {
            override fun areItemsTheSame(oldItem: ClipUi, newItem: ClipUi): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ClipUi, newItem: ClipUi): Boolean =
                oldItem == newItem
        }

        /**
         * displayScheduleSince is null when no schedule of type "NORMAL" is found, because of the
         * safe call on since.
         */
        fun from(clip: MediaDescriptionItem): ClipUi = ClipUi(
            id = clip.id,
            title = clip.title,
            wideImage = clip.coverImageUri,
            posterImage = clip.verticalCoverImageUri,
            squareImage = clip.logoImageUri,
            productionYear = clip.year,
            displayScheduleSince = clip.displaySchedules.getScheduleByType(
                DISPLAY_SCHEDULE_NORMAL
            )?.since,
            type = clip.type
        )

        /**
         * Each Clip goes to from(MediaDescriptionItem), so Clip must be accepted as one. An empty
         * list gives an empty result.
         */
        fun from(clips: List<Clip>): List<ClipUi> = clips.map { from(it) }
    }
}
