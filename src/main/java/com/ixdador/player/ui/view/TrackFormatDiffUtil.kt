/*
 * Tells DiffUtil how to compare adapter rows that pair a label with a track format.
 */
package com.ixdador.player.ui.view

import androidx.recyclerview.widget.DiffUtil
import com.ixdador.player.lib.settings.TrackFormat
import kotlin.Pair

class TrackFormatDiffUtil : DiffUtil.ItemCallback<Pair<String, TrackFormat>>() {
    override fun areItemsTheSame(
        oldItem: Pair<String, TrackFormat>,
        newItem: Pair<String, TrackFormat>
    ): Boolean {
        return oldItem.second.id == newItem.second.id
    }

    override fun areContentsTheSame(
        oldItem: Pair<String, TrackFormat>,
        newItem: Pair<String, TrackFormat>
    ): Boolean {
        // Only the selection flag counts as content, so a changed label alone does not rebind the
        // row.
        return oldItem.second.isSelected == newItem.second.isSelected
    }
}
