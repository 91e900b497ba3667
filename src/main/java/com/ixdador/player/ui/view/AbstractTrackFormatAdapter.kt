/*
 * Base RecyclerView adapter for lists of String and TrackFormat pairs, diffed by
 * TrackFormatDiffUtil. Subclasses supply the layout, the view holder and the binding, and the
 * final overrides route RecyclerView's calls to those hooks.
 */
package com.ixdador.player.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixdador.player.lib.settings.TrackFormat

internal abstract class AbstractTrackFormatAdapter<ViewHolder : BaseTrackFormatViewHolder> :
    ListAdapter<Pair<String, TrackFormat>, ViewHolder>(TrackFormatDiffUtil()) {

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = inflater.inflate(getLayoutId(), parent, false)

        return createViewHolder(view)
    }

    final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindTrackFormatViewHolder(holder, position)
    }

    fun update(trackList: List<Pair<String, TrackFormat>>) {
        // ListAdapter diffs the new list against the current one and updates only the rows that
        // changed.
        submitList(trackList)
    }

    abstract fun bindTrackFormatViewHolder(holder: ViewHolder, position: Int)

    abstract fun getLayoutId(): Int

    abstract fun createViewHolder(itemView: View): ViewHolder
}
