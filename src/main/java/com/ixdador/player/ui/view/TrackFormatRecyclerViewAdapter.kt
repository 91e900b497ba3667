/*
 * Binds label and track format pairs to settings list rows, marking selection and passing clicks
 * to clickItem.
 */
package com.ixdador.player.ui.view

import android.view.View
import com.ixdador.player.lib.R
import com.ixdador.player.lib.settings.TrackFormat

internal class TrackFormatRecyclerViewAdapter(
    val clickItem: (TrackFormat) -> Unit
) : AbstractTrackFormatAdapter<TrackFormatViewHolder>() {

    override fun getLayoutId() = R.layout.settings_list_item

    override fun createViewHolder(itemView: View) = TrackFormatViewHolder(itemView)

    override fun bindTrackFormatViewHolder(holder: TrackFormatViewHolder, position: Int) {
        val (itemName, item) = getItem(position)
        holder.name.apply {
            text = itemName
            isSelected = item.isSelected
            // A new listener is set on every bind, so a recycled row reports the track it now
            // shows.
            setOnClickListener {
                clickItem(item)
            }
        }
    }

}
