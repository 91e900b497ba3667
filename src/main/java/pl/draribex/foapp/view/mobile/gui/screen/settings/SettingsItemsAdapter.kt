/*
 * Shows settings items in a RecyclerView, inflating each row through its data-binding layout and
 * passing clicks to onItemClick, which does nothing until it is assigned. ListAdapter diffs each
 * submitted list, with the item type as row identity.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.view.mobile.databinding.SettingsListItemBinding

class SettingsItemsAdapter : ListAdapter<SettingsItem, SettingsItemsAdapter.SettingsItemViewHolder>(DIFF_CALLBACK) {
    var onItemClick: (SettingsItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsItemViewHolder =
        SettingsItemViewHolder(SettingsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * executePendingBindings applies the new item at once instead of waiting for a deferred pass,
     * so a recycled row shows the right item.
     */
    override fun onBindViewHolder(holder: SettingsItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.item = item
        holder.binding.executePendingBindings()
        // The handler is read at click time, so a value assigned after binding still takes effect.
        holder.binding.root.setOnClickListener { onItemClick.invoke(item) }
    }

    class SettingsItemViewHolder(val binding: SettingsListItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SettingsItem>() {
            // Items sharing a type are treated as the same row, so a list with two of them would
            // be diffed as one moved item.
            override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean =
                oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean =
                oldItem == newItem
        }
    }
}
